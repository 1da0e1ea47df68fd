package defpackage;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.internal.view.SupportMenu;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.google.android.material.textview.MaterialTextView;

/**
 * Confirm action from the unblock dialog. It marks the contact unblocked, removes the number from
 * the blocklist and relabels the status row to offer blocking again.
 */
public final class UnblockNumberClickListener implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;
    public final ContactDetailModel contact;
    public final MaterialTextView statusText;

    public UnblockNumberClickListener(AM_CallHistoryDetailActivity activity, ContactDetailModel contact, MaterialTextView statusText) {
        this.activity = activity;
        this.contact = contact;
        this.statusText = statusText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatActivity appCompatActivity = this.activity;
        ContactDetailModel contactDetailModel = this.contact;
        contactDetailModel.isBlocked = false;
        PhoneBookUtils.deleteFromBlocklist(appCompatActivity, contactDetailModel.number);
        MaterialTextView materialTextView = this.statusText;
        materialTextView.setText(appCompatActivity.getResources().getString(R.string.block_this_number));
        // The same red the detail screen gives its own block label.
        materialTextView.setTextColor(SupportMenu.CATEGORY_MASK);
    }
}
