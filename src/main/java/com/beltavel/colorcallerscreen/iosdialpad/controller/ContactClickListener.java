/*
 * Opens a contact's detail screen when its row in the contact list is tapped. The new activity is
 * started only from the callback passed to AppManage.show_INTERSTIAL. The detail screen is told
 * which contact to show, that call logs stay hidden and that it was opened from Contacts.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.content.Intent;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_ContactAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.pesonal.adsdk.AppManage;

final public class ContactClickListener implements AM_ContactAdapter.ContactListener {
    private final ContactController contactController;

    public ContactClickListener(ContactController contactController) {
        this.contactController = contactController;
    }

    @Override
    public void onViewClick(ContactBean contact) {
        // Everything below runs inside this callback, so the detail screen opens only when
        // AppManage invokes it, and uses the left-to-right slide animations.
        AppManage.getInstance(contactController.activity).show_INTERSTIAL(() -> {
            Intent intent = new Intent(contactController.activity, AM_CallHistoryDetailActivity.class);
            intent.putExtra("contact_id", contact.contactId);
            intent.putExtra("show_logs", false);
            intent.putExtra("title", "Contacts");
            contactController.activity.startActivity(intent);
            contactController.activity.overridePendingTransition(
                    R.anim.left_to_right,
                    R.anim.right_to_left
            );
        }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);

    }
}
