package defpackage;

import android.graphics.Bitmap;

import com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX.PurePlayerView;

/**
 * Shows the blurred picture in the player's mask view, where the unblurred one is loaded too. Must
 * run on the UI thread.
 */
public final class BlurResultUpdate implements Runnable {
    public final PurePlayerView playerView;
    public final Bitmap blurred;

    public BlurResultUpdate(PurePlayerView purePlayerView, Bitmap blurred) {
        this.playerView = purePlayerView;
        this.blurred = blurred;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.playerView.maskView.setImageBitmap(this.blurred);
    }
}
