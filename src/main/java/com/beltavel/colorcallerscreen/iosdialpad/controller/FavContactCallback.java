/*
 * Opens the call-history detail screen for one favourite contact when AppManage invokes
 * callbackCall, reaching the activity through the FavController held by the listener.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.app.Activity;
import android.content.Intent;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.pesonal.adsdk.AppManage;

public final class FavContactCallback implements AppManage.MyCallback {
    public final ContactBean bean;
    public final FavListener listener;

    public FavContactCallback(FavListener listener, ContactBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public final void callbackCall() {
        FavListener favListener = this.listener;
        FavController controller = favListener.controller;
        ContactBean bean = this.bean;
        // The detail screen gets the contact id, show_logs set to false and the "Favourites"
        // title, and the two animation resources slide the screens as it opens.
        Intent intent = new Intent(controller.activity, AM_CallHistoryDetailActivity.class);
        intent.putExtra("contact_id", bean.contactId);
        intent.putExtra("show_logs", false);
        intent.putExtra("title", "Favourites");
        Activity activity = controller.activity;
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
