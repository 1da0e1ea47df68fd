/*
 * Callback run by AppManage that opens AM_PreviewSetActivity for one video. It holds the adapter
 * plus four strings given at construction: f$1 title, f$2 folder name, f$3 video file name and f$4
 * thumbnail path. It builds the preview intent from these and from the adapter's basePath and
 * contactNumber.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.app.Activity;
import android.content.Intent;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;
import com.pesonal.adsdk.AppManage;

public final /* synthetic */ class AM_HomeAdapter$$ExternalSyntheticLambda0 implements AppManage.MyCallback {
    public final /* synthetic */ AM_HomeAdapter f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ String f$4;

    public /* synthetic */ AM_HomeAdapter$$ExternalSyntheticLambda0(AM_HomeAdapter adapter, String title, String folderName, String videoFileName, String thumbPath) {
        this.f$0 = adapter;
        this.f$1 = title;
        this.f$2 = folderName;
        this.f$3 = videoFileName;
        this.f$4 = thumbPath;
    }

    @Override
    public final void callbackCall() {
        AM_HomeAdapter adapter = f$0;
        Activity activity;
        Intent intent = new Intent((activity = adapter.activity), AM_PreviewSetActivity.class);
        intent.putExtra("title", f$1);
        // Only spaces in the file name become %20; the folder name is used as is. Example: folder
        // "a" and file "my clip.mp4" give basePath + "/a/my%20clip.mp4".
        intent.putExtra("path", adapter.basePath + "/" + f$2 + "/" + f$3.replace(" ", "%20"));
        intent.putExtra("thumb", f$4);
        // contactNumber is read when the callback runs, not when it was built, so a later change
        // on the adapter is what gets sent.
        intent.putExtra("ContactNumber", adapter.contactNumber);
        intent.putExtra("ext", ".mp4");
        // Started for a result with request code 9, which is what the activity's onActivityResult
        // receives for this preview.
        activity.startActivityForResult(intent, 9);
    }
}
