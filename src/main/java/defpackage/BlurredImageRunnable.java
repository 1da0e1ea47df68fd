package defpackage;

import android.graphics.Bitmap;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;

/**
 * Shows the blurred custom picture as the preview background, where the unblurred one is loaded
 * too. Must run on the UI thread.
 */
public final class BlurredImageRunnable implements Runnable {
    public final AM_PreviewSetActivity activity;
    public final Bitmap blurred;

    // kind is always 0, the preview background.
    public BlurredImageRunnable(int kind, AM_PreviewSetActivity activity, Bitmap blurred) {
        this.activity = activity;
        this.blurred = blurred;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.themeBackground.setImageBitmap(this.blurred);
    }
}
