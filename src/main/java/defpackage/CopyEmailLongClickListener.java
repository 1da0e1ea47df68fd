/*
 * Handles a long press on the call-history detail screen by copying the contact's number field to
 * the clipboard under the label "email", then confirming with a short toast.
 */
package defpackage;

import android.view.View;
import android.widget.Toast;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.CopyPasteUtils;

public final class CopyEmailLongClickListener implements View.OnLongClickListener {
    public final AM_CallHistoryDetailActivity activity;
    public final ContactDetailModel contact;

    public CopyEmailLongClickListener(AM_CallHistoryDetailActivity historyDetailActivity, ContactDetailModel contactDetailModel) {
        this.activity = historyDetailActivity;
        this.contact = contactDetailModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        AM_CallHistoryDetailActivity activity = this.activity;
        activity.getClass();
        boolean handled = true;
        CopyPasteUtils.copyText(activity, "email", this.contact.number);
        Toast.makeText(activity, "Text copied", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so the view delivers no ordinary click after it.
        return handled;
    }
}
