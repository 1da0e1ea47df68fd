/*
 * Starts a phone call to the number of one contact detail when its view is clicked. The activity
 * and model are fixed at construction, and the number is read from the model at click time.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

public final class CallClickListener implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;
    public final ContactDetailModel contactDetail;
    public CallClickListener(AM_CallHistoryDetailActivity activity, ContactDetailModel contactDetailModel) {
        this.activity = activity;
        this.contactDetail = contactDetailModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AM_CallHistoryDetailActivity activity = this.activity;
        activity.getClass();
        // The number goes to makeCall as stored, with no check here for an empty or null value.
        PhoneBookUtils.makeCall(activity, contactDetail.number);
    }
}
