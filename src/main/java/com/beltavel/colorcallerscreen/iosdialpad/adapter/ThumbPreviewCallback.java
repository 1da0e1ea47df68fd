/*
 * Runs after the ad step when a thumbnail is chosen and opens AM_PreviewSetActivity with request
 * code 9. It finds the full-image path whose file name matches the title and passes it along with
 * the thumbnail, the contact number and a ".jpg" extension.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.app.Activity;
import android.content.Intent;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

public final class ThumbPreviewCallback implements AppManage.MyCallback {
    public ThumbPreviewCallback(AM_ImageThumbAdapter adapter, String str, String thumb) {
        this.adapter = adapter;
        title = str;
        this.thumb = thumb;
    }

    @Override
    public void callbackCall() {
        AM_ImageThumbAdapter adapter = this.adapter;
        Activity activity = adapter.activity;
        Intent intent = new Intent(activity, AM_PreviewSetActivity.class);
        intent.putExtra("title", title);
        ArrayList<String> imageList = adapter.imageList;
        // Find the first image whose file name (without ".jpg") matches the title; default to 0
        int number = 0;
        // Starts at 1, so entry 0 is used only when nothing matches. For example, ".../rose.jpg"
        // gives "rose", and if the title is "rose" that index is used.
        for (int i = 1; i < imageList.size(); i++) {
            if (imageList.get(i).split("/")[imageList.get(i).split("/").length - 1].replace(".jpg", "").equals(title)) {
                number = i;
                break;
            }
        }
        intent.putExtra("path", imageList.get(number));
        intent.putExtra("thumb", thumb);
        intent.putExtra("ContactNumber", adapter.contactNumber);
        intent.putExtra("ext", ".jpg");
        activity.startActivityForResult(intent, 9);
    }

    private final AM_ImageThumbAdapter adapter;

    private final String title;
    private final String thumb;
}
