/*
 * Fills the call-history detail screen once a contact query completes. It reads the results from
 * the owning ContactAsyncObserver and takes the screen from the listener's activity. onComplete
 * first settles the title name and avatar, then the favourites label. It then rebuilds the number
 * rows in layout_contacts along one of three paths: a saved contact with numbers, a logged number
 * with no contact items, or neither. Action buttons are enabled or grayed to match; disableActions
 * is shared by the fallback paths and by onError.
 */
package com.beltavel.colorcallerscreen.iosdialpad.observer;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DefaultUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;
import com.google.android.material.textview.MaterialTextView;

import defpackage.BlockToggleListener;
import defpackage.CallClickListener;
import defpackage.CallHistoryContactObserverListener;
import defpackage.CallHistoryDetailShowListener;
import defpackage.CopyNumberLongClickListener;
import defpackage.CopyNumberLongClickListener2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Locale;

public final class ContactAsyncObserver$1 implements Observer {

    public final ContactAsyncObserver this$0;
    public final ContactAsyncObserver.ContactAsyncObserverListener val$contactAsyncObserverListener;
    /**
     * The listener passed in has to be a CallHistoryContactObserverListener, because onComplete
     * and onError cast the field back to that class to reach its activity.
     */
    public ContactAsyncObserver$1(ContactAsyncObserver observer, CallHistoryContactObserverListener contactObserverListener){
        this.this$0 = observer;
        this.val$contactAsyncObserverListener = contactObserverListener;
    }

    @Override
    public final void onComplete() {
        // The four results are read from the owning observer here, after the stream has finished.
        ArrayList<ContactDetailModel> items = this.this$0.items;
        boolean isFav = this.this$0.isFav;
        String lookupKey = this.this$0.lookupKey;
        Bitmap thumb_bitmap = this.this$0.thumb_bitmap;
        AM_CallHistoryDetailActivity am_CallLogDetailActivity = ((CallHistoryContactObserverListener) this.val$contactAsyncObserverListener).activity;

        // isFav and lookupKey are copied onto the activity before any view work, so the activity
        // holds them after this call.
        am_CallLogDetailActivity.isFav = isFav;
        am_CallLogDetailActivity.lookupKey = lookupKey;
        String contactNameByID;
        // With showLogs set, the name comes from a phone-number lookup on phone_number. Otherwise
        // PhoneBookUtils reads it by contact_id. Either way, null means no saved name was found.
        if (am_CallLogDetailActivity.showLogs) {
            // Look up the contact name saved for the logged number
            try (Cursor cursor = am_CallLogDetailActivity.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(am_CallLogDetailActivity.phone_number)), new String[]{"_id", "number", "display_name"}, null, null, null)) {
                // Index 2 of the projection is display_name. If the lookup returns no row, the
                // name stays null and the number becomes the title.
                contactNameByID = cursor.moveToFirst() ? cursor.getString(2) : null;
            }
        } else {
            contactNameByID = PhoneBookUtils.getDisplayNameByID(am_CallLogDetailActivity, am_CallLogDetailActivity.contact_id);
        }
        if (contactNameByID == null) {
            am_CallLogDetailActivity.txt_contact_details_contact_name.setText(am_CallLogDetailActivity.phone_number);
        } else {
            am_CallLogDetailActivity.txt_contact_details_contact_name.setText(contactNameByID);
        }
        // The avatar is chosen in this order: no saved name gives the unknown icon, a thumbnail is
        // shown as it is, and otherwise a colored placeholder is drawn.
        if (contactNameByID == null) {
            am_CallLogDetailActivity.img_contact_details_contact.getImageView().setImageResource(R.drawable.ic_contact_unknown);
        } else if (thumb_bitmap != null) {
            am_CallLogDetailActivity.img_contact_details_contact.setImageBitmap(thumb_bitmap);
        } else {
            // An empty name, unlike a null one, gets a plain colored circle with no letter.
            if (TextUtils.isEmpty(contactNameByID)) {
                am_CallLogDetailActivity.img_contact_details_contact.setImageResource(Utils.getColorWrapper(am_CallLogDetailActivity, R.color.colorPrimary), Utils.getColorWrapper(am_CallLogDetailActivity, R.color.white));
            } else {
                // The first character is upper-cased in the default locale, so a name such as
                // "anna" shows "A" in white on the primary color.
                am_CallLogDetailActivity.img_contact_details_contact.setTextAndBackgroundColor(contactNameByID.substring(0, 1).toUpperCase(Locale.getDefault()), Utils.getColorWrapper(am_CallLogDetailActivity, R.color.colorPrimary), Utils.getColorWrapper(am_CallLogDetailActivity, R.color.white));
            }
            // The size 33 applies to both placeholder cases, not to the icon or the thumbnail.
            am_CallLogDetailActivity.img_contact_details_contact.setTextSize(33.0f);
        }
        // The favourites label offers the opposite of the current state: remove when isFav is
        // true, add otherwise.
        if (isFav) {
            am_CallLogDetailActivity.txt_option_add_favourites.setText(am_CallLogDetailActivity.getResources().getString(R.string.remove_from_favourites));
        } else {
            am_CallLogDetailActivity.txt_option_add_favourites.setText(am_CallLogDetailActivity.getResources().getString(R.string.add_to_favourites));
        }
        LinearLayout linearLayout = (LinearLayout) am_CallLogDetailActivity.findViewById(R.id.layout_contacts);
        // Old rows are cleared first, so a second completion on the same screen does not stack
        // duplicate rows.
        linearLayout.removeAllViews();
        // Non-empty items means a saved contact with numbers. Each number gets its own row and its
        // own block control, which is why the contact-level block option is hidden below.
        if (items.size() != 0) {
            am_CallLogDetailActivity.loutMessage.setEnabled(true);
            am_CallLogDetailActivity.loutCall.setEnabled(true);
            am_CallLogDetailActivity.loutWhatsapp.setEnabled(true);
            am_CallLogDetailActivity.ic_contact_details_message.setColorFilter(null);
            am_CallLogDetailActivity.ic_contact_details_call.setColorFilter(null);
            am_CallLogDetailActivity.ic_contact_details_whatsapp.setColorFilter(null);
            // Saved-contact layout: editing, sharing, favourites and delete are shown, and both
            // add-contact options are hidden.
            am_CallLogDetailActivity.text_edit_contact.setVisibility(View.VISIBLE);
            ((View) am_CallLogDetailActivity.txt_contact_details_add_contact.getParent()).setVisibility(View.GONE);
            ((View) am_CallLogDetailActivity.txt_contact_details_add_contact_to_existing.getParent()).setVisibility(View.GONE);
            ((View) am_CallLogDetailActivity.txt_contact_details_share_number.getParent()).setVisibility(View.VISIBLE);
            ((View) am_CallLogDetailActivity.txt_option_add_favourites.getParent()).setVisibility(View.VISIBLE);
            ((View) am_CallLogDetailActivity.txt_option_delete_contact.getParent()).setVisibility(View.VISIBLE);
            ((View) am_CallLogDetailActivity.txt_option_block_contact.getParent()).setVisibility(View.GONE);
            am_CallLogDetailActivity.card_list_phone_numbers.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                ContactDetailModel contactDetailModel = items.get(i);
                // Each shown number is also appended to the activity's numberList.
                am_CallLogDetailActivity.numberList.add(contactDetailModel.number);
                View itemView = am_CallLogDetailActivity.getLayoutInflater().inflate(R.layout.item_contact_details_number_email, null);
                linearLayout.addView(itemView);
                MaterialTextView txtType = itemView.findViewById(R.id.txt_contact_details_contact_type);
                MaterialTextView txtNumber = itemView.findViewById(R.id.txt_contact_details_contact_number);

                MaterialTextView imgCall_Block = itemView.findViewById(R.id.text_block);
                View divider = itemView.findViewById(R.id.view_divider);
                // Only the last row hides its divider; with three numbers, only the row at index 2
                // has none.
                if (i == items.size() - 1) {
                    divider.setVisibility(View.GONE);
                }
                // The per-number block control appears only when DefaultUtils.isAppDefaultSet
                // returns true.
                if (!DefaultUtils.isAppDefaultSet(am_CallLogDetailActivity)) {
                    imgCall_Block.setVisibility(View.GONE);
                } else {
                    imgCall_Block.setVisibility(View.VISIBLE);
                    // A blocked number offers unblock in design_color, and an unblocked one offers
                    // block in red.
                    if (contactDetailModel.isBlocked) {
                        imgCall_Block.setText(am_CallLogDetailActivity.getResources().getString(R.string.unblock_this_number));
                        imgCall_Block.setTextColor(am_CallLogDetailActivity.getResources().getColor(R.color.design_color, null));
                    } else {
                        imgCall_Block.setText(am_CallLogDetailActivity.getResources().getString(R.string.block_this_number));
                        imgCall_Block.setTextColor(Color.RED);
                    }
                    // The toggle listener receives this row's model and its own text view.
                    imgCall_Block.setOnClickListener(new BlockToggleListener(am_CallLogDetailActivity, contactDetailModel, imgCall_Block));
                }
                txtType.setText(contactDetailModel.type);
                txtNumber.setText(contactDetailModel.number);
                // A tap goes to CallClickListener and a long press to
                // CopyNumberLongClickListener2, both bound to this row's model.
                itemView.setOnClickListener(new CallClickListener(am_CallLogDetailActivity, contactDetailModel));
                itemView.setOnLongClickListener(new CopyNumberLongClickListener2(am_CallLogDetailActivity, contactDetailModel));
            }
        } else if (am_CallLogDetailActivity.showLogs) {
            // No contact items but opened from the logs: the number is treated as unsaved, so the
            // add-contact options show and the contact-only options are hidden.
            am_CallLogDetailActivity.text_edit_contact.setVisibility(View.GONE);
            ((View) am_CallLogDetailActivity.txt_contact_details_add_contact.getParent()).setVisibility(View.VISIBLE);
            ((View) am_CallLogDetailActivity.txt_contact_details_add_contact_to_existing.getParent()).setVisibility(View.VISIBLE);
            ((View) am_CallLogDetailActivity.txt_contact_details_share_number.getParent()).setVisibility(View.GONE);
            ((View) am_CallLogDetailActivity.txt_option_add_favourites.getParent()).setVisibility(View.GONE);
            ((View) am_CallLogDetailActivity.txt_option_delete_contact.getParent()).setVisibility(View.GONE);
            // The contact-level block option follows the same default-app rule as the per-number
            // controls. Its state comes from PhoneBookUtils.isBlocked on phone_number.
            if (!DefaultUtils.isAppDefaultSet(am_CallLogDetailActivity)) {
                ((View) am_CallLogDetailActivity.txt_option_block_contact.getParent()).setVisibility(View.GONE);
            } else {
                ((View) am_CallLogDetailActivity.txt_option_block_contact.getParent()).setVisibility(View.VISIBLE);
                if (PhoneBookUtils.isBlocked(am_CallLogDetailActivity, am_CallLogDetailActivity.phone_number)) {
                    am_CallLogDetailActivity.txt_option_block_contact.setText(am_CallLogDetailActivity.getResources().getString(R.string.unblock_this_number));
                    am_CallLogDetailActivity.txt_option_block_contact.setTextColor(am_CallLogDetailActivity.getResources().getColor(R.color.design_color, null));
                } else {
                    am_CallLogDetailActivity.txt_option_block_contact.setText(am_CallLogDetailActivity.getResources().getString(R.string.block_this_number));
                    am_CallLogDetailActivity.txt_option_block_contact.setTextColor(Color.RED);
                }
            }
            // A null phone_number is not added, which can leave numberList empty so that the
            // actions are disabled below.
            if (!(am_CallLogDetailActivity.phone_number == null)) {
                am_CallLogDetailActivity.numberList.add(am_CallLogDetailActivity.phone_number);
            }
            // The numbers card is hidden in this branch, though one row for phone_number is still
            // built in layout_contacts.
            am_CallLogDetailActivity.card_list_phone_numbers.setVisibility(View.GONE);
            View itemView = am_CallLogDetailActivity.getLayoutInflater().inflate(R.layout.item_contact_details_number_email, null);
            linearLayout.addView(itemView);
            MaterialTextView txtType = itemView.findViewById(R.id.txt_contact_details_contact_type);
            MaterialTextView txtNumber = itemView.findViewById(R.id.txt_contact_details_contact_number);
            MaterialTextView imgCall_Block = itemView.findViewById(R.id.text_block);
            View divider = itemView.findViewById(R.id.view_divider);
            imgCall_Block.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // This single row shows the fixed type label Mobile, with no block control and no
            // divider.
            txtType.setText("Mobile");
            txtNumber.setText(am_CallLogDetailActivity.phone_number);
            // Its listeners take the activity rather than a model, since this path has no
            // ContactDetailModel.
            itemView.setOnClickListener(new CallHistoryDetailShowListener(am_CallLogDetailActivity));
            itemView.setOnLongClickListener(new CopyNumberLongClickListener(am_CallLogDetailActivity));
            // The actions are enabled when numberList holds any number, and the return skips the
            // disableActions call below.
            if (am_CallLogDetailActivity.numberList.size() != 0) {
                am_CallLogDetailActivity.loutMessage.setEnabled(true);
                am_CallLogDetailActivity.loutCall.setEnabled(true);
                am_CallLogDetailActivity.loutWhatsapp.setEnabled(true);
                am_CallLogDetailActivity.ic_contact_details_message.setColorFilter(null);
                am_CallLogDetailActivity.ic_contact_details_call.setColorFilter(null);
                am_CallLogDetailActivity.ic_contact_details_whatsapp.setColorFilter(null);
                return;
            }
            disableActions(am_CallLogDetailActivity);
        } else {
            // Neither contact items nor showLogs: there is nothing to call or message, so the
            // actions are grayed.
            disableActions(am_CallLogDetailActivity);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // On error, the screen shows the raw number with the unknown avatar and disabled actions.
        e.printStackTrace();
        // The same listener cast as in onComplete gives the screen to reset.
        AM_CallHistoryDetailActivity am_CallLogDetailActivity = ((CallHistoryContactObserverListener) this.val$contactAsyncObserverListener).activity;
        am_CallLogDetailActivity.txt_contact_details_contact_name.setText(am_CallLogDetailActivity.phone_number);
        am_CallLogDetailActivity.img_contact_details_contact.getImageView().setImageResource(R.drawable.ic_contact_unknown);
        disableActions(am_CallLogDetailActivity);
        Toast.makeText(am_CallLogDetailActivity, "Could not load contact details", Toast.LENGTH_SHORT).show();
    }

    /** Disables and grays the message, call and WhatsApp actions. */
    private static void disableActions(AM_CallHistoryDetailActivity am_CallLogDetailActivity) {
        // Used by both empty paths of onComplete and by onError. It only disables the three action
        // layouts and grays their icons, leaving the other options as they were.
        am_CallLogDetailActivity.loutMessage.setEnabled(false);
        am_CallLogDetailActivity.loutCall.setEnabled(false);
        am_CallLogDetailActivity.loutWhatsapp.setEnabled(false);
        am_CallLogDetailActivity.ic_contact_details_message.setColorFilter(am_CallLogDetailActivity.getResources().getColor(R.color.disabled_gray, null));
        am_CallLogDetailActivity.ic_contact_details_call.setColorFilter(am_CallLogDetailActivity.getResources().getColor(R.color.disabled_gray, null));
        am_CallLogDetailActivity.ic_contact_details_whatsapp.setColorFilter(am_CallLogDetailActivity.getResources().getColor(R.color.disabled_gray, null));
    }

    @Override
    public final void onNext(Object t) {
        // Items are cast to String and otherwise ignored; only completion and error change the
        // screen.
        String str = (String) t;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }
}
