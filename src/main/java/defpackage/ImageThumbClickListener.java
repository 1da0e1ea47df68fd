/*
 * Handles taps on the image thumbnail grid. The first cell opens the system image picker, and any
 * other cell shows an interstitial ad whose callback receives the image path and its file name
 * without the extension.
 */
package defpackage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_ImageThumbAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.ThumbPreviewCallback;
import com.pesonal.adsdk.AppManage;

public final class ImageThumbClickListener implements View.OnClickListener {
    public final AM_ImageThumbAdapter adapter;
    public final AM_ImageThumbAdapter.AppHolder holder;

    public ImageThumbClickListener(AM_ImageThumbAdapter imageThumbAdapter, AM_ImageThumbAdapter.AppHolder appHolder) {
        this.adapter = imageThumbAdapter;
        this.holder = appHolder;
    }

    @Override
    public final void onClick(View view) {
        AM_ImageThumbAdapter adapter = this.adapter;
        adapter.getClass();
        AM_ImageThumbAdapter.AppHolder appHolder = this.holder;
        int absoluteAdapterPosition = appHolder.getAbsoluteAdapterPosition();
        Activity activity = adapter.activity;
        // Position 0 is the picker cell, and its result returns to the activity's onActivityResult
        // with request code 40.
        if (absoluteAdapterPosition == 0) {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            activity.startActivityForResult(intent, 40);
            return;
        }
        String path = adapter.imageThumbList.get(appHolder.getAbsoluteAdapterPosition());
        // 47 is '/' and 46 is '.', so "/sdcard/Pics/sunset.jpg" gives "sunset.jpg" and then
        // "sunset"; the file name is expected to contain a dot.
        String fileName = path.substring(path.lastIndexOf(47) + 1);
        String baseName = fileName.substring(0, fileName.lastIndexOf(46));
        AppManage.getInstance(activity).show_INTERSTIAL(new ThumbPreviewCallback(adapter, baseName, path), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }
}
