/*
 * Opens a mail app for the contact detail given at construction when its view is clicked. The
 * field read from the model is number, taken at click time.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

public final class MailClickListener implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;
    public final ContactDetailModel contactDetail;
    public MailClickListener(AM_CallHistoryDetailActivity activity, ContactDetailModel contactDetailModel) {
        this.activity = activity;
        this.contactDetail = contactDetailModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AM_CallHistoryDetailActivity activity = this.activity;
        activity.getClass();
        // The value is handed to openMailApp unchanged, with no check here that it is an address
        // or non-empty.
        PhoneBookUtils.openMailApp(activity, contactDetail.number);
    }
}
