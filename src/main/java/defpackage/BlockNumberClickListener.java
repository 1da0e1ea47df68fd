/*
 * Performs the confirmed block of a contact's number. It marks the model blocked, adds the number
 * to the blocklist through PhoneBookUtils, and turns the status label into the unblock text in the
 * design colour, so the label now offers the reverse action.
 */
package defpackage;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.google.android.material.textview.MaterialTextView;

public final class BlockNumberClickListener implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;
    public final ContactDetailModel contact;
    public final MaterialTextView statusText;

    public BlockNumberClickListener(AM_CallHistoryDetailActivity activity, ContactDetailModel contact, MaterialTextView statusText) {
        this.activity = activity;
        this.contact = contact;
        this.statusText = statusText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatActivity appCompatActivity = this.activity;
        ContactDetailModel contactDetailModel = this.contact;
        // BlockToggleListener reads this flag on the next tap to choose between the Block and
        // Unblock dialogs, so it must change together with the label text below.
        contactDetailModel.isBlocked = true;
        PhoneBookUtils.addToBlocklist(appCompatActivity, contactDetailModel.number);
        String string = appCompatActivity.getResources().getString(R.string.unblock_this_number);
        MaterialTextView materialTextView = this.statusText;
        materialTextView.setText(string);
        // Passing a null theme resolves the colour resource without applying any theme attributes.
        materialTextView.setTextColor(appCompatActivity.getResources().getColor(R.color.design_color, null));
    }
}
