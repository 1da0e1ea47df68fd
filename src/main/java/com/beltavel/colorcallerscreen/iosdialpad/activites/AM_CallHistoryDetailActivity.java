/*
 * Shows the details of one call-history entry or contact and offers actions on it: call, SMS,
 * WhatsApp, email, add or edit contact, share, favourite, delete and block. onCreate reads the
 * intent extras, binds the views and attaches click listeners, each of which receives this
 * activity. onResume runs again on every return to the screen. Each time, it resets numberList and
 * emailList, resolves contact_id, rebuilds the call-log rows and starts two RxJava lookups that
 * run on the io scheduler and deliver to the main thread. The action handlers then read these
 * lists, phone_number and contact_id, so their results depend on what the last onResume loaded.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.internal.view.SupportMenu;

import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;
import com.beltavel.colorcallerscreen.iosdialpad.model.HistoryDetailBean;
import com.beltavel.colorcallerscreen.iosdialpad.observer.ContactAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.observer.ContactAsyncObserver$1;
import com.beltavel.colorcallerscreen.iosdialpad.observer.ContactEmailAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.observer.ContactEmailAsyncObserver$1;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DefaultUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils$$ExternalSyntheticApiModelOutline0;
import com.beltavel.colorcallerscreen.iosdialpad.views.CircularContactView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.pesonal.adsdk.AppManage;

import defpackage.AppBarOffsetListener;
import defpackage.CallHistoryDetailClickListener;
import defpackage.CallHistoryDetailActionListener;
import defpackage.CallHistoryDetailThirdClickListener;
import defpackage.CallHistoryFirstClickListener;
import defpackage.CallHistorySecondClickListener;
import defpackage.ContactLookupFunction;
import defpackage.CallHistoryThirdClickListener;
import defpackage.CallHistoryFourthClickListener;
import defpackage.CallHistoryItemClickListener;
import defpackage.CallHistoryActionClickListener;
import defpackage.HistoryDetailClickListener;
import defpackage.HistoryDetailSecondClickListener;
import defpackage.CallHistoryClickListener;
import defpackage.ContactEmailFlatMapFunction;
import defpackage.ShowDetailsClickListener;
import defpackage.CopyNameLongClickListener;
import defpackage.EditContactTouchListener;
import defpackage.CallHistoryContactObserverListener;
import defpackage.CallHistoryDetailClickListener3;
import defpackage.SmsPositionListener;
import defpackage.EmailPositionListener;
import defpackage.WhatsAppPositionListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Views and state are public fields, and every listener object built in onCreate is given this
 * activity instance.
 */
@SuppressLint("WrongConstant")
public class AM_CallHistoryDetailActivity extends AppCompatActivity {

    public AppBarLayout appbarLayout;

    public RelativeLayout back_layout;
    public MaterialTextView tv_title;
    public CircularContactView img_contact_details_contact;

    public LinearLayout loutMessage;
    public LinearLayout loutCall;
    public LinearLayout loutWhatsapp;
    public LinearLayout loutEmail;
    public AppCompatImageView ic_contact_details_message;
    public AppCompatImageView ic_contact_details_call;
    public AppCompatImageView ic_contact_details_whatsapp;
    public AppCompatImageView ic_contact_details_email;
    public MaterialCardView card_list_call_logs;
    public MaterialCardView card_list_phone_numbers;
    public MaterialCardView card_list_emails;
    public MaterialTextView text_edit_contact;
    public MaterialTextView txt_contact_details_contact_name;
    public MaterialTextView txt_contact_details_add_contact;
    public MaterialTextView txt_contact_details_share_number;
    public MaterialTextView txt_contact_details_add_contact_to_existing;
    public MaterialTextView txt_option_add_favourites;
    public MaterialTextView txt_option_delete_contact;
    public MaterialTextView txt_option_block_contact;


    /**
     * Comes from the "phone_number" extra. Calling the number directly, adding it to contacts and
     * blocking all use this value rather than numberList.
     */
    public String phone_number;
    /**
     * Set again on each onResume, either looked up from phone_number or copied from
     * default_contact_id. Delete and edit parse it with Long.parseLong, so it must hold a numeric
     * id there.
     */
    public String contact_id;
    /**
     * Only read from the intent when "show_logs" is false; otherwise it stays null.
     */
    public String default_contact_id;
    /**
     * Chooses between the call-log mode, which shows the log card and looks the contact up by
     * number, and the contact mode, which hides the log card and uses the passed contact id.
     */
    public boolean showLogs;
    /**
     * Starts false in this class. onFavouriteClick flips it and picks the favourite flag and the
     * label from its previous value.
     */
    public boolean isFav;

    /**
     * Cleared at the start of each onResume and refilled by the email observer callback. Its size
     * decides whether onEmailClick acts directly (1), opens a chooser (2 or more) or does nothing
     * (0).
     */
    public final ArrayList<String> emailList = new ArrayList<>();

    /**
     * Cleared at the start of each onResume so a resume does not duplicate entries. Call, SMS and
     * WhatsApp use its size the same way: 0 does nothing, 1 acts directly, more opens a chooser.
     */
    public final ArrayList<String> numberList = new ArrayList<>();

    /**
     * onShareNumberClick does nothing while this is null.
     */
    public String lookupKey;

    /**
     * Closes the screen with finish() instead of going through the default back handling.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_history_detail);

        appbarLayout = findViewById(R.id.appBarLayout);
        back_layout = findViewById(R.id.back_layout);
        tv_title = findViewById(R.id.tv_title);
        img_contact_details_contact = findViewById(R.id.img_contact_details_contact);

        loutMessage = findViewById(R.id.loutMessage);
        loutCall = findViewById(R.id.loutCall);
        loutWhatsapp = findViewById(R.id.loutWhatsapp);
        loutEmail = findViewById(R.id.loutEmail);
        ic_contact_details_message = findViewById(R.id.ic_contact_details_message);
        ic_contact_details_call = findViewById(R.id.ic_contact_details_call);
        ic_contact_details_whatsapp = findViewById(R.id.ic_contact_details_whatsapp);
        ic_contact_details_email = findViewById(R.id.ic_contact_details_email);


        card_list_call_logs = findViewById(R.id.card_list_call_logs);
        card_list_phone_numbers = findViewById(R.id.card_list_phone_numbers);
        card_list_emails = findViewById(R.id.card_list_emails);
        text_edit_contact = findViewById(R.id.text_edit_contact);
        txt_contact_details_contact_name = findViewById(R.id.txt_contact_details_contact_name);
        txt_contact_details_add_contact = findViewById(R.id.txt_contact_details_add_contact);
        txt_contact_details_share_number = findViewById(R.id.txt_contact_details_share_number);
        txt_contact_details_add_contact_to_existing = findViewById(R.id.txt_contact_details_add_contact_to_existing);
        txt_option_add_favourites = findViewById(R.id.txt_option_add_favourites);
        txt_option_delete_contact = findViewById(R.id.txt_option_delete_contact);
        txt_option_block_contact = findViewById(R.id.txt_option_block_contact);

        // Both extras are read once here and kept for the activity's lifetime; onResume relies on
        // showLogs and default_contact_id set in this block.
        phone_number = getIntent().getStringExtra("phone_number");
        showLogs = getIntent().getBooleanExtra("show_logs", false);
        if (showLogs) {
            card_list_call_logs.setVisibility(View.VISIBLE);
        } else {

            // In contact mode the log card is hidden and the phone-number card gets margins of 8
            // dp left, 5 dp top, 8 dp right and 0 bottom. The cast assumes the card's parent is a
            // LinearLayout.
            card_list_call_logs.setVisibility(View.GONE);
            default_contact_id = getIntent().getStringExtra("contact_id");
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) card_list_phone_numbers.getLayoutParams();
            params.setMargins(Constant.dpToPx(8), Constant.dpToPx(5), Constant.dpToPx(8), 0);
            card_list_phone_numbers.setLayoutParams(params);
        }
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        // The avatar text size is set before its TextView's size is read on the next line, so the
        // offset listener starts from the enlarged size.
        img_contact_details_contact.setTextSize(33);
        // The listener receives the starting text sizes of the name and the avatar text, taken
        // before any scrolling changes them.
        appbarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, txt_contact_details_contact_name.getTextSize(), img_contact_details_contact.getTextView().getTextSize()));

        // Dims the back button to 30% opacity while pressed and restores it on release or cancel.
        // Returning false lets the click listener below still receive the tap.
        back_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    back_layout.setAlpha(0.3F);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    back_layout.setAlpha(1.0F);
                }
                return false;
            }
        });
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        // Each control gets its own listener object built with this activity; the block and delete
        // listeners are attached here, while their confirmation dialogs are opened by the handler
        // methods below.
        text_edit_contact.setOnTouchListener(new EditContactTouchListener(this));
        text_edit_contact.setOnClickListener(new CallHistoryThirdClickListener(this));
        txt_contact_details_contact_name.setOnLongClickListener(new CopyNameLongClickListener(this));
        loutMessage.setOnClickListener(new CallHistoryActionClickListener(this));
        loutCall.setOnClickListener(new CallHistorySecondClickListener(this));
        loutWhatsapp.setOnClickListener(new CallHistoryDetailClickListener(this));
        loutEmail.setOnClickListener(new CallHistoryClickListener(this));
        txt_contact_details_add_contact.setOnClickListener(new CallHistoryDetailActionListener(this));
        txt_contact_details_add_contact_to_existing.setOnClickListener(new CallHistoryFourthClickListener(this));
        txt_contact_details_share_number.setOnClickListener(new CallHistoryFirstClickListener(this));
        txt_option_add_favourites.setOnClickListener(new CallHistoryItemClickListener(this));
        txt_option_delete_contact.setOnClickListener(new CallHistoryDetailClickListener3(this));
        txt_option_block_contact.setOnClickListener(new HistoryDetailSecondClickListener(this));

        // The native ad container is shown and filled only when online and
        // AppManage.app_nativeAlter is below 4. Offline it is hidden; online with a value of 4 or
        // more, it keeps its layout visibility.
        if (Constant.isOnline(this)) {
            if (AppManage.app_nativeAlter < 4) {
                findViewById(R.id.ad_native).setVisibility(View.VISIBLE);
                AppManage.getInstance(this).show_NATIVE((ViewGroup) findViewById(R.id.ad_native), (TextView) findViewById(R.id.txtNoSpace), AppManage.ADMOB_N1, AppManage.FACEBOOK_N1);
            }
        } else {
            findViewById(R.id.ad_native).setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every return to the screen, for example after editing the contact elsewhere, so the
     * lists, rows and contact data are reloaded each time. If DefaultUtils.isAppDefaultSet fails,
     * it opens the permission screen and finishes this one.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (DefaultUtils.isAppDefaultSet(this)) {
            numberList.clear();
            emailList.clear();

            // In log mode the id comes from a phonebook lookup by phone_number; in contact mode it
            // is the id passed in the intent.
            if (showLogs) {
                contact_id = PhoneBookUtils.getContactId(this, phone_number);
            } else {
                contact_id = default_contact_id;
            }

            if (showLogs) {
                // The old rows are removed first, otherwise each resume would append another copy
                // of the call log.
                LinearLayout layout_logs = findViewById(R.id.layout_logs);
                layout_logs.removeAllViews();
                Bundle extras = getIntent().getExtras();
                // Log mode needs a Serializable ContactHistoryBean under "contact". Its
                // historyDetails list supplies one inflated row per entry.
                ContactHistoryBean contact = (ContactHistoryBean) extras.getSerializable("contact");
                ArrayList<HistoryDetailBean> logList = contact.historyDetails;
                for (int i1 = 0; i1 < logList.size(); i1++) {
                    HistoryDetailBean data = logList.get(i1);
                    View listView = getLayoutInflater().inflate(R.layout.item_contact_details_call_log, null);
                    layout_logs.addView(listView);
                    MaterialTextView call_date = listView.findViewById(R.id.call_date);
                    MaterialTextView call_type = listView.findViewById(R.id.call_type);
                    MaterialTextView call_duration = listView.findViewById(R.id.call_duration);
                    View view_divider = listView.findViewById(R.id.view_divider);
                    call_date.setText(PhoneBookUtils.getTimeStr(data.callDate));
                    int callType = data.callType;
                    // Maps the CallLog type to a label, and any other value becomes "Call". For
                    // example, callType 3 (MISSED_TYPE) gives "Missed Call", while 4, which
                    // matches none of the listed constants, gives "Call".
                    String type = callType == CallLog.Calls.OUTGOING_TYPE ? "Outgoing Call" : callType == CallLog.Calls.INCOMING_TYPE ? "Incoming Call" : callType == CallLog.Calls.MISSED_TYPE ? "Missed Call"
                            : callType == CallLog.Calls.REJECTED_TYPE ? "Rejected Call" : callType == CallLog.Calls.BLOCKED_TYPE ? "Blocked Call" : "Call";
                    call_type.setText(type);
                    call_duration.setText(data.callDuration);
                    // Every row shares the single ShowDetailsClickListener.INSTANCE.
                    listView.setOnClickListener(ShowDetailsClickListener.INSTANCE);
                    // Only the last row hides its divider: with 3 entries, index 2 (size - 1)
                    // hides it and indexes 0 and 1 keep theirs.
                    if (i1 == logList.size() - 1) {
                        view_divider.setVisibility(View.GONE);
                    }
                }
            }

            // Observable.just("") emits one dummy item that starts the flatMap lookup for
            // contact_id. subscribeOn(io) keeps the query off the UI thread, and
            // observeOn(mainThread) delivers results where views may be touched.
            ContactAsyncObserver asyncObserver = new ContactAsyncObserver(this, contact_id);
            Observable.just("")
                    .flatMap(new ContactLookupFunction(asyncObserver))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ContactAsyncObserver$1(asyncObserver, new CallHistoryContactObserverListener(this)));

            // Same pattern for email addresses. Each one arrives through onEmail on the main
            // thread and is appended to emailList, which onResume cleared beforehand; onFinished
            // takes no further action.
            ContactEmailAsyncObserver emailAsyncObserver = new ContactEmailAsyncObserver(this, contact_id);
            Observable.just(Boolean.TRUE)
                    .flatMap(new ContactEmailFlatMapFunction(emailAsyncObserver))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ContactEmailAsyncObserver$1(emailAsyncObserver, new ContactEmailAsyncObserver.ContactEmailAsyncObserverListener() {
                        @Override
                        public void onFinished() {
                        }

                        @Override
                        public void onEmail(String email) {
                            emailList.add(email);
                        }
                    }));
        } else {
            // finish() follows the start so that back from the permission screen does not return
            // here.
            startActivity(new Intent(this, AM_ColorCallPermissionActivity.class));
            finish();
        }
    }

    public static void onShowDetailsEmptyClick(View view) {
    }

    /**
     * With 0 numbers nothing happens, with 1 it dials directly, and with 2 or more the "Dial call
     * in" chooser returns index i into numberList. For example, picking the second option dials
     * numberList.get(1).
     */
    public void onCallClick(View view) {
        if (this.numberList.size() != 0) {
            if (this.numberList.size() == 1) {
                PhoneBookUtils.makeCall(this, this.numberList.get(0));
            } else {
                DialogUtils.openOptionDialog(this, "Dial call in", this.numberList, new DialogUtils.GetPositionListener() {
                    @Override
                    public final void onPosition(int i) {
                        PhoneBookUtils.makeCall(AM_CallHistoryDetailActivity.this, AM_CallHistoryDetailActivity.this.numberList.get(i));
                    }
                });
            }
        }
    }

    /**
     * Same selection rule as onCallClick, opening the messaging app; for several numbers, the
     * SmsPositionListener handles the chosen position.
     */
    public void onSmsClick(View view) {
        if (this.numberList.size() != 0) {
            if (this.numberList.size() == 1) {
                PhoneBookUtils.openMessageApp(this, this.numberList.get(0));
                return;
            }
            DialogUtils.openOptionDialog(this, "Send SMS to", this.numberList, new SmsPositionListener(this));
        }
    }

    /**
     * Same selection rule, opening WhatsApp for the chosen number through WhatsAppPositionListener
     * when there are several.
     */
    public void onWhatsAppClick(View view) {
        if (this.numberList.size() != 0) {
            if (this.numberList.size() == 1) {
                PhoneBookUtils.openWa(this, this.numberList.get(0));
                return;
            }
            DialogUtils.openOptionDialog(this, "Send WhatsApp SMS or Call in", this.numberList, new WhatsAppPositionListener(this));
        }
    }

    /**
     * Uses emailList rather than numberList, with the same rule: none does nothing, one opens the
     * mail app, several open a chooser.
     */
    public void onEmailClick(View view) {
        if (this.emailList.size() != 0) {
            if (this.emailList.size() == 1) {
                PhoneBookUtils.openMailApp(this, this.emailList.get(0));
                return;
            }
            DialogUtils.openOptionDialog(this, "Send email in", this.emailList, new EmailPositionListener(this));
        }
    }

    /**
     * Dials the original phone_number from the intent, regardless of what numberList holds.
     */
    public void onShowDetailsCallClick(View view) {
        PhoneBookUtils.makeCall(this, this.phone_number);
    }

    /**
     * Opens the contacts editor with the number prefilled. The "finishActivityOnSaveCompleted"
     * extra asks the editor to return after saving. If no app handles the intent, a toast is shown
     * instead of crashing.
     */
    public void onAddContactClick(View view) {
        try {
            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra("finishActivityOnSaveCompleted", true);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, this.phone_number);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.add_contact_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ACTION_INSERT_OR_EDIT with the contact item type lets the user pick an existing contact to
     * receive phone_number, and it falls back to the same toast on ActivityNotFoundException.
     */
    public void onAddToExistingContactClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            intent.putExtra("finishActivityOnSaveCompleted", true);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, this.phone_number);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.add_contact_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the contact as a vCard stream built from CONTENT_VCARD_URI plus the lookup key.
     */
    public void onShareNumberClick(View view) {
        String lookupKey = this.lookupKey;
        if (lookupKey != null) {
            Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/x-vcard");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(intent);
        }
    }

    /**
     * Toggles the favourite state: if it is currently favourite it passes 0 and shows "add",
     * otherwise it passes 1 and shows "remove". The label always names the action the next tap
     * will perform.
     */
    public void onFavouriteClick(View view) {
        if (this.isFav) {
            this.isFav = false;
            PhoneBookUtils.addRemoveFavById(this, this.contact_id, 0);
            this.txt_option_add_favourites.setText(getResources().getString(R.string.add_to_favourites));
            return;
        }
        this.isFav = true;
        PhoneBookUtils.addRemoveFavById(this, this.contact_id, 1);
        this.txt_option_add_favourites.setText(getResources().getString(R.string.remove_from_favourites));
    }

    /**
     * Deletion has two steps: the contact's lookup key is read from its first phone row, then the
     * raw contacts are deleted. The lookup URI is only used when the first delete removes nothing
     * or throws. The screen closes in both outcomes.
     */
    public void onDeleteContactClick(View view) {

        String contactId = this.contact_id;
        long parseLong = Long.parseLong(contactId);

        Cursor cursor = getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{this.contact_id},
                null);

        // Stays "Unknown" when the contact has no phone rows, and the lookup URI below is then
        // built with that value.
        String contactLookup = "Unknown";
        try {
            if (cursor.moveToFirst()) {
                String lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY));
                contactLookup = lookupKey;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            cursor.close();
        }

        // Combines the numeric id and the lookup key into the contact's lookup URI for the
        // fallback delete.
        Uri lookupUri = ContactsContract.Contacts.getLookupUri(parseLong, contactLookup);
        int countRowsDeleted;
        try {
            Uri contactToDeleteUri = ContactsContract.RawContacts.CONTENT_URI;
            ContentResolver contentResolver = getContentResolver();
            String where = "contact_id = ?";
            String[] selectionArgs = new String[]{this.contact_id};
            // First deletes the contact's raw contact rows by contact id; the return value counts
            // rows removed.
            countRowsDeleted = contentResolver.delete(contactToDeleteUri, where, selectionArgs);
            if (countRowsDeleted == 0) {
                // Nothing removed by contact id, delete the contact through its lookup URI instead
                if (Build.VERSION.SDK_INT >= 30) {
                    // On API 30 and above, the delete goes through
                    // PhoneBookUtils$$ExternalSyntheticApiModelOutline0.deleteByUri; below that,
                    // it calls ContentResolver.delete directly.
                    countRowsDeleted = PhoneBookUtils$$ExternalSyntheticApiModelOutline0.deleteByUri(getContentResolver(), lookupUri);
                } else {
                    countRowsDeleted = getContentResolver().delete(lookupUri, null, null);
                }

            }
        } catch (Exception e) {
            // If the raw-contact delete throws, the same version-dependent lookup-URI delete runs
            // instead.
            countRowsDeleted = Build.VERSION.SDK_INT >= 30 ? PhoneBookUtils$$ExternalSyntheticApiModelOutline0.deleteByUri(getContentResolver(), lookupUri) : getContentResolver().delete(lookupUri, null, null);
        }

        if (countRowsDeleted == 0) {
            finish();
        } else {
            finish();
        }

    }

    /**
     * Asks for confirmation using the name currently displayed;
     * CallHistoryDetailThirdClickListener handles the Delete button.
     */
    public void onDeleteConfirmClick(View view) {
        DialogUtils.openAlertDialog(this, "Are you sure you want to delete " + this.txt_contact_details_contact_name.getText().toString() + " ?", "Delete", "Cancel", new CallHistoryDetailThirdClickListener(this));
    }

    /**
     * The current block state of phone_number decides which dialog is shown. Blocking updates the
     * label to "unblock" and colours it with design_color right away, without reloading the
     * screen.
     */
    public void onBlockClick(View view) {
        if (PhoneBookUtils.isBlocked(this, this.phone_number)) {
            DialogUtils.openAlertDialog(this, "Unblock " + this.phone_number + " ?", "Unblock", null, new HistoryDetailClickListener(this));
        } else {
            DialogUtils.openAlertDialog(this, "Block " + this.phone_number + " ?", "Block", null, new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    PhoneBookUtils.addToBlocklist(AM_CallHistoryDetailActivity.this, AM_CallHistoryDetailActivity.this.phone_number);
                    AM_CallHistoryDetailActivity.this.txt_option_block_contact.setText(AM_CallHistoryDetailActivity.this.getResources().getString(R.string.unblock_this_number));
                    AM_CallHistoryDetailActivity.this.txt_option_block_contact.setTextColor(AM_CallHistoryDetailActivity.this.getResources().getColor(R.color.design_color, null));
                }
            });
        }
    }

    /**
     * Removes the number from the blocklist and restores the "block" label. Its text colour is the
     * int value of SupportMenu.CATEGORY_MASK, which needs RestrictedApi suppressed.
     */
    @SuppressLint({"RestrictedApi"})
    public void onUnblockContactClick(View view) {
        PhoneBookUtils.deleteFromBlocklist(this, this.phone_number);
        this.txt_option_block_contact.setText(getResources().getString(R.string.block_this_number));
        this.txt_option_block_contact.setTextColor(SupportMenu.CATEGORY_MASK);
    }

    /**
     * Opens the system editor on the contact URI for contact_id. Any exception, including a
     * contact_id that Long.parseLong cannot parse, shows a toast instead.
     */
    public void onEditContactClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(this.contact_id)));
            intent.putExtra("finishActivityOnSaveCompleted", true);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "This features not available on your device", Toast.LENGTH_SHORT).show();
        }
    }


}
