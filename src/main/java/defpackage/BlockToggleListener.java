/*
 * On a tap, asks for confirmation before changing a number's block state. The contact's current
 * isBlocked flag chooses either an Unblock or a Block alert. That alert's positive listener then
 * makes the change and updates statusText, and it receives the same three references this listener
 * holds.
 */
package defpackage;

import android.view.View;


import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.google.android.material.textview.MaterialTextView;

public final class BlockToggleListener implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;
    public final ContactDetailModel contact;
    public final MaterialTextView statusText;

    public BlockToggleListener(AM_CallHistoryDetailActivity activity, ContactDetailModel contact, MaterialTextView statusText) {
        this.activity = activity;
        this.contact = contact;
        this.statusText = statusText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AM_CallHistoryDetailActivity activity = this.activity;
        ContactDetailModel contact = this.contact;
        // The flag is read at click time rather than at construction, so a change made by an
        // earlier confirmation is picked up on the next tap.
        boolean isBlocked = contact.isBlocked;
        MaterialTextView statusText = this.statusText;
        String number = contact.number;
        if (isBlocked) {
            DialogUtils.openAlertDialog(activity, "Unblock " + number + " ?", "Unblock", null, new UnblockNumberClickListener(activity, contact, statusText));
        } else {
            DialogUtils.openAlertDialog(activity, "Block " + number + " ?", "Block", null, new BlockNumberClickListener(activity, contact, statusText));
        }
    }
}
