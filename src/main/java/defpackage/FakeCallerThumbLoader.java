/*
 * Loads the image at url as a Glide bitmap and stores it in the controller's thumbBitmap. It then
 * posts ThumbRefreshRunnable to the UI thread, which runs after the field is set. The caller must
 * run it on a worker thread, because get() blocks until loading finishes.
 */
package defpackage;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FakeCallSettingActivity;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerInfoController;
import com.beltavel.colorcallerscreen.iosdialpad.controller.ThumbRefreshRunnable;

import java.util.concurrent.ExecutionException;

public final class FakeCallerThumbLoader implements Runnable {
    public final FakeCallerInfoController controller;
    public final String url;

    public FakeCallerThumbLoader(FakeCallerInfoController controller, String url) {
        this.controller = controller;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String url = this.url;
        FakeCallerInfoController controller = this.controller;
        AM_FakeCallSettingActivity activity = controller.activity;
        try {
            RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap().load(url);
            // blocks this worker thread until the bitmap is loaded
            controller.thumbBitmap = builder.submit().get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            // An interrupted or failed load clears the thumbnail to null. The UI refresh below
            // still runs in that case, so the screen is updated either way.
            controller.thumbBitmap = null;
        }
        activity.runOnUiThread(new ThumbRefreshRunnable(controller));
    }
}
