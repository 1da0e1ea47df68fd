/*
 * Ad-SDK callback that, when called, opens AM_PreviewSetActivity for one category video. It puts
 * the title, video path, thumbnail URL, a fixed ".mp4" extension and the adapter's contact number
 * into the intent. It starts the activity for a result with request code 9, so the result comes
 * back to the adapter's activity.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.app.Activity;
import android.content.Intent;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;
import com.pesonal.adsdk.AppManage;

public final class AM_CatListAdapter$$ExternalSyntheticLambda0 implements AppManage.MyCallback {
    public final AM_CatListAdapter adapter;
    public final String title;
    public final String path;
    public final String thumb;

    public AM_CatListAdapter$$ExternalSyntheticLambda0(AM_CatListAdapter adapter, String title, String path, String thumb) {
        this.adapter = adapter;
        this.title = title;
        this.path = path;
        this.thumb = thumb;
    }

    @Override
    public final void callbackCall() {
        AM_CatListAdapter adapter = this.adapter;
        adapter.getClass();
        Activity context = adapter.activity;

        Intent intent = new Intent(context, AM_PreviewSetActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        intent.putExtra("thumb", thumb);
        intent.putExtra("ext", ".mp4");
        intent.putExtra("ContactNumber", adapter.contactNumber);
        // Uses startActivityForResult on the adapter's activity, so request code 9 is what that
        // activity sees in onActivityResult.
        context.startActivityForResult(intent, 9);
    }
}
