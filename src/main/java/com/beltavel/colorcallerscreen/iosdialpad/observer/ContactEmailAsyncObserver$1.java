/*
 * Turns the owning ContactEmailAsyncObserver's items into email rows when its stream completes.
 * With entries, it enables the email action, shows the card and rebuilds layout_email with one row
 * per entry; a tap sends mail and a long press copies. With no entries, or on error, disableEmail
 * grays the action and hides the card.
 */
package com.beltavel.colorcallerscreen.iosdialpad.observer;

import android.view.View;
import android.widget.LinearLayout;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;
import com.google.android.material.textview.MaterialTextView;

import defpackage.CopyEmailLongClickListener;
import defpackage.MailClickListener;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * Fills the email card of the call-history detail screen on completion. The observer's activity
 * must be that screen.
 */
public final class ContactEmailAsyncObserver$1 implements Observer {

    public final ContactEmailAsyncObserver this$0;
    public final ContactEmailAsyncObserver.ContactEmailAsyncObserverListener val$contactEmailAsyncObserverListener;

    /**
     * The screen is taken from the observer's activity field, not from the listener.
     */
    public ContactEmailAsyncObserver$1(ContactEmailAsyncObserver observer, ContactEmailAsyncObserver.ContactEmailAsyncObserverListener contactObserverListener) {
        this.this$0 = observer;
        this.val$contactEmailAsyncObserverListener = contactObserverListener;
    }

    @Override
    public final void onComplete() {
        ArrayList<ContactDetailModel> items = this.this$0.items;

        AM_CallHistoryDetailActivity am_CallLogDetailActivity = (AM_CallHistoryDetailActivity) this.this$0.activity;
        // Rows are rebuilt only when there is at least one email. The empty path leaves
        // layout_email untouched and only hides its card.
        if (items.size() != 0) {
            am_CallLogDetailActivity.loutEmail.setEnabled(true);
            am_CallLogDetailActivity.ic_contact_details_email.setColorFilter(null);
            am_CallLogDetailActivity.card_list_emails.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout) am_CallLogDetailActivity.findViewById(R.id.layout_email);
            linearLayout.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                ContactDetailModel contactDetailModel = items.get(i);
                // The address is held in the model's number field and is appended to the
                // activity's emailList.
                am_CallLogDetailActivity.emailList.add(contactDetailModel.number);
                View itemView = am_CallLogDetailActivity.getLayoutInflater().inflate(R.layout.item_contact_details_number_email, null);
                linearLayout.addView(itemView);
                MaterialTextView txtType = itemView.findViewById(R.id.txt_contact_details_contact_type);
                MaterialTextView txtNumber = itemView.findViewById(R.id.txt_contact_details_contact_number);
                MaterialTextView imgCall_Block = itemView.findViewById(R.id.text_block);

                View divider = itemView.findViewById(R.id.view_divider);
                // The last row drops its divider; with two emails, only index 1 hides it.
                if (i == items.size() - 1) {
                    divider.setVisibility(View.GONE);
                }
                // Email rows reuse the number layout, so its block control is hidden.
                imgCall_Block.setVisibility(View.GONE);
                txtType.setText(contactDetailModel.type);
                txtNumber.setText(contactDetailModel.number);
                itemView.setOnClickListener(new MailClickListener(am_CallLogDetailActivity, contactDetailModel));
                itemView.setOnLongClickListener(new CopyEmailLongClickListener(am_CallLogDetailActivity, contactDetailModel));
            }
            // Returning here keeps the filled card from being disabled below.
            return;
        }
        disableEmail(am_CallLogDetailActivity);
    }

    @Override
    public final void onError(Throwable e) {
        // On error, the email action is disabled and the card hidden, as with no entries.
        e.printStackTrace();
        disableEmail((AM_CallHistoryDetailActivity) this.this$0.activity);
    }

    /** Disables and grays the email action and hides the email card. */
    private static void disableEmail(AM_CallHistoryDetailActivity am_CallLogDetailActivity) {
        // Used by the empty path of onComplete and by onError.
        am_CallLogDetailActivity.loutEmail.setEnabled(false);
        am_CallLogDetailActivity.ic_contact_details_email.setColorFilter(am_CallLogDetailActivity.getResources().getColor(R.color.disabled_gray, null));
        am_CallLogDetailActivity.card_list_emails.setVisibility(View.GONE);
    }

    @Override
    public final void onNext(Object t) {
        // Each item is cast to String and dropped; the screen changes only on completion or error.
        String str = (String) t;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }
}
