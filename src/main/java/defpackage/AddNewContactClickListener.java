package defpackage;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.ContactController;
import com.pesonal.adsdk.AppManage;

/**
 * Opens the system editor for a new contact from the contacts tab, after the interstitial step.
 */
public final class AddNewContactClickListener implements View.OnClickListener {
    public final ContactController controller;

    public AddNewContactClickListener(ContactController contactController) {
        this.controller = contactController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.controller.activity;
        AppManage.getInstance(activity).show_INTERSTIAL(() -> {
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            // Asks the contacts editor to come back here once the contact is saved.
            intent.putExtra("finishActivityOnSaveCompleted", true);
            activity.startActivity(intent);
        }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }
}
