/*
 * Decodes the player view's videoPath as an image file, blurs it with fastblur, and posts the
 * result to the view through BlurResultUpdate on the UI thread. The decoding and blurring run on
 * whatever thread calls run, before the hop.
 */
package defpackage;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX.PurePlayerView;
import com.beltavel.colorcallerscreen.iosdialpad.utils.BlurTransformation;

public final class PlayerBlurTask implements Runnable {
    public final Activity activity;
    public final PurePlayerView playerView;

    public PlayerBlurTask(PurePlayerView purePlayerView, Activity activity) {
        this.playerView = purePlayerView;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PurePlayerView purePlayerView = this.playerView;
        // BitmapFactory.decodeFile returns null when the path can't be decoded as an image, and
        // that value goes straight into fastblur.
        this.activity.runOnUiThread(new BlurResultUpdate(purePlayerView, BlurTransformation.fastblur(BitmapFactory.decodeFile(purePlayerView.videoPath))));
    }
}
