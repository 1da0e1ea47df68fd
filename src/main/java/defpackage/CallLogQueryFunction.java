/*
 * Reads the device call log, newest first, and groups its rows into two lists of
 * ContactHistoryBean, all calls and missed calls, which it stores on the CallLogAsyncObserver
 * instead of emitting them. For each row with a number, it works out the SIM display name, slot
 * and tint by matching the row's subscription id against the call-capable phone accounts. It then
 * looks the number up in the contacts provider for a name, photo, label and lookup key. A row is
 * merged into the previous group when it continues the same run, so each bean holds a list of
 * HistoryDetailBean entries. The returned observable always wraps an empty list, so the results
 * reach callers only through the observer's fields.
 */
package defpackage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;

import androidx.core.content.ContextCompat;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;
import com.beltavel.colorcallerscreen.iosdialpad.model.HistoryDetailBean;
import com.beltavel.colorcallerscreen.iosdialpad.observer.CallLogAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.ArrayList;
import java.util.List;

/**
 * RxJava mapping function whose input argument is ignored. Every query option comes from the
 * observer.
 */
public final class CallLogQueryFunction implements Function {
    /**
     * Supplies the context and the fromNotification and limit flags, and receives the two result
     * lists when apply finishes.
     */
    public final CallLogAsyncObserver callLogObserver;

    public CallLogQueryFunction(CallLogAsyncObserver callLogAsyncObserver) {
        this.callLogObserver = callLogAsyncObserver;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        CallLogAsyncObserver observer = this.callLogObserver;
        // Picks how many of the newest rows to read through limit and offset query parameters: one
        // row when fromNotification is set, 50 when limit is set, otherwise the whole log.
        // fromNotification wins if both flags are true, and the date DESC sort below makes offset
        // 0 the newest call.
        Uri uri = observer.fromNotification
                ? CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter("limit", String.valueOf(1))
                        .appendQueryParameter("offset", String.valueOf(0)).build()
                : observer.limit
                        ? CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter("limit", String.valueOf(50))
                                .appendQueryParameter("offset", String.valueOf(0)).build()
                        : CallLog.Calls.CONTENT_URI;
        Context context = observer.context;
        // The provider may return null. In that case nothing is written to the observer and an
        // empty observable is still returned.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"number", "type", "date", "duration", "_id", "subscription_id"}, null, null, "date DESC");
        if (cursor != null) {
            // Column indexes are resolved once, before the loop, and follow the projection above.
            int numberColumn = cursor.getColumnIndex("number");
            int typeColumn = cursor.getColumnIndex("type");
            int dateColumn = cursor.getColumnIndex("date");
            int durationColumn = cursor.getColumnIndex("duration");
            int idColumn = cursor.getColumnIndex("_id");
            int subscriptionColumn = cursor.getColumnIndex("subscription_id");
            ArrayList<ContactHistoryBean> allCalls = new ArrayList<>();
            ArrayList<ContactHistoryBean> missedCalls = new ArrayList<>();
            // The SIM list and TelecomManager are fetched once per query and reused for every row.
            List<SubscriptionInfo> simList = PhoneBookUtils.getSimList(context);
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            // The finally block closes the call-log cursor on every exit, including the early
            // return for a missing permission.
            try {
            // 0 is PackageManager.PERMISSION_GRANTED. Without READ_PHONE_STATE the phone accounts
            // are not read, and the observer's previous lists stay untouched.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != 0) {
                return new ObservableFromIterable(new ArrayList());
            }
            List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
            int position = 0;
            while (position < cursor.getCount()) {
                cursor.moveToPosition(position);
                String number = cursor.getString(numberColumn);
                int callType = cursor.getInt(typeColumn);
                String date = cursor.getString(dateColumn);
                // The raw duration from the call log is converted by PhoneBookUtils before it is
                // stored in each detail.
                String duration = PhoneBookUtils.convertStringDuration(cursor.getString(durationColumn));
                String callId = cursor.getString(idColumn);
                String subscriptionId = cursor.getString(subscriptionColumn);
                // Stays empty unless a phone account matches. For example, if the row's
                // subscription_id equals the id of the handle at index 1, this gets the slot index
                // of simList.get(1).
                StringBuilder simSlot = new StringBuilder();
                // Rows with a null or empty number join neither list. They also do not break a
                // run, because the next kept row is still compared with the last group.
                if (number != null && !number.equals("")) {
                    String simName;
                    String nameText;
                    String lookupKey;
                    int simTint;
                    // With SIMs present, the name is the matched display name, or "" when no
                    // account matches, and the last match wins if several do. Without SIMs, the
                    // name is "" and the tint is 1.
                    if (simList != null && simList.size() > 0) {
                        lookupKey = "";
                        nameText = "";
                        simTint = 1;
                        // Finds the SIM whose phone account matches the call's subscription
                        for (int accountIndex = 0; accountIndex < callCapablePhoneAccounts.size() && accountIndex < simList.size(); accountIndex++) {
                            // Indexes simList by phone-account position, so it assumes both lists
                            // share the same order and stops at the end of the shorter one.
                            SubscriptionInfo subscriptionInfo = simList.get(accountIndex);
                            PhoneAccountHandle handle = callCapablePhoneAccounts.get(accountIndex);
                            if (subscriptionInfo != null && handle != null && subscriptionId != null && subscriptionId.equals(handle.getId())) {
                                nameText = subscriptionInfo.getDisplayName().toString();
                                simSlot.append(subscriptionInfo.getSimSlotIndex());
                                simTint = subscriptionInfo.getIconTint();
                            }
                        }
                        // The SIM name is captured here because nameText is reused below for the
                        // contact-name fallback.
                        simName = nameText;
                    } else {
                        lookupKey = "";
                        nameText = null;
                        simName = "";
                        simTint = 1;
                    }
                    Cursor contactCursor;
                    try {
                        // PhoneLookup matches on the number, and Uri.encode escapes characters
                        // such as '+' and '#' in the path. Any RuntimeException from the provider
                        // leaves contactCursor null, and the row is still recorded.
                        contactCursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[]{"display_name", "_id", "photo_uri", "type", "label", "lookup"}, null, null, null);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        contactCursor = null;
                    }
                    String photoUri;
                    if (contactCursor == null) {
                        try {
                            // When the lookup produced no cursor, the no_name string becomes the
                            // display name used in the no-match branch below.
                            nameText = context.getResources().getString(R.string.no_name);
                            photoUri = null;
                        } catch (SecurityException e) {
                            e.printStackTrace();
                            callType = numberColumn;
                            simTint = dateColumn;
                            photoUri = null;
                        }
                    } else {
                        // When a cursor exists but has no rows, this null carries through, so
                        // displayName ends up null.
                        nameText = null;
                        photoUri = "";
                    }
                    String contactId;
                    String typeLabel;
                    String displayName;
                    String contactName;
                    // Only the first matching contact is used.
                    if (contactCursor != null && contactCursor.moveToFirst()) {
                        displayName = contactCursor.getString(contactCursor.getColumnIndex("display_name"));
                        contactId = null;
                        typeLabel = null;
                        photoUri = null;
                        try {
                            // Projection columns 3 and 4 are type and label. getTypeLabel turns
                            // them into a localized label such as Mobile, or into the custom label
                            // when the type is custom.
                            typeLabel = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), contactCursor.getInt(3), contactCursor.getString(4));
                            contactId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
                            photoUri = contactCursor.getString(contactCursor.getColumnIndex("photo_uri"));
                            lookupKey = contactCursor.getString(contactCursor.getColumnIndex("lookup"));
                            contactName = displayName;
                        } catch (SecurityException e) {
                            e.printStackTrace();
                            contactName = "_id";
                            lookupKey = null;
                            callType = numberColumn;
                            simTint = dateColumn;
                        }
                    } else {
                        // An unmatched number gets contactId "0", an empty label and a null
                        // contactName. Its displayName is no_name when the lookup failed, or null
                        // when it returned no rows.
                        contactId = "0";
                        typeLabel = "";
                        contactName = null;
                        displayName = nameText;
                    }
                    // The contact cursor is closed for each row before grouping, so only one is
                    // open at a time.
                    if (contactCursor != null && !contactCursor.isClosed()) {
                        contactCursor.close();
                    }
                    // The first kept row always starts a group. The date string is stored as is on
                    // the bean and parsed to a long for the detail.
                    if (allCalls.size() == 0) {
                        ArrayList<HistoryDetailBean> details = new ArrayList<>();
                        try {
                            details.add(new HistoryDetailBean(callType, Long.parseLong(date), duration, callId));
                            allCalls.add(new ContactHistoryBean(contactId, contactName, displayName, photoUri, number, details, typeLabel, date, simName, simSlot.toString(), simTint, lookupKey));
                            // A missed first row also starts the missed list.
                            if (callType == CallLog.Calls.MISSED_TYPE) {
                                // The missed bean gets its own copy of the list, so appending to
                                // the allCalls group later does not add entries to the missed
                                // group.
                                missedCalls.add(new ContactHistoryBean(contactId, contactName, displayName, photoUri, number, new ArrayList<>(details), typeLabel, date, simName, simSlot.toString(), simTint, lookupKey));
                            }
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    } else if (allCalls.get(allCalls.size() - 1).phoneNumber != null) {
                        ContactHistoryBean lastCall;
                        try {
                            lastCall = allCalls.get(allCalls.size() - 1);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                            contactName = "_id";
                            lastCall = null;
                            callType = numberColumn;
                            simTint = dateColumn;
                        }
                        try {
                            // Example with newest-first rows A missed, A incoming, A missed: the
                            // type changes each time, so allCalls gets three groups. missedCalls
                            // gets one group with two details, because its grouping ignores the
                            // incoming row in between.
                            ArrayList<HistoryDetailBean> lastDetails = lastCall.historyDetails;
                            HistoryDetailBean lastDetail = lastDetails.get(lastDetails.size() - 1);
                            // Consecutive calls with the same SIM, number and type are grouped
                            if (lastCall.sim.equals(simName) && lastCall.phoneNumber.equals(number) && lastDetail.callType == callType) {
                                lastCall.historyDetails.add(new HistoryDetailBean(callType, Long.parseLong(date), duration, callId));
                            } else {
                                ArrayList<HistoryDetailBean> details = new ArrayList<>();
                                details.add(new HistoryDetailBean(callType, Long.parseLong(date), duration, callId));
                                allCalls.add(new ContactHistoryBean(contactId, contactName, displayName, photoUri, number, details, typeLabel, date, simName, simSlot.toString(), simTint, lookupKey));
                            }
                            // In the missed list every entry
                            // has that type, so grouping there uses only SIM and number.
                            if (callType == CallLog.Calls.MISSED_TYPE) {
                                if (missedCalls.size() == 0) {
                                    ArrayList<HistoryDetailBean> details = new ArrayList<>();
                                    details.add(new HistoryDetailBean(callType, Long.parseLong(date), duration, callId));
                                    missedCalls.add(new ContactHistoryBean(contactId, contactName, displayName, photoUri, number, details, typeLabel, date, simName, simSlot.toString(), simTint, lookupKey));
                                } else if (missedCalls.get(missedCalls.size() - 1).phoneNumber != null) {
                                    try {
                                        ContactHistoryBean lastMissed = missedCalls.get(missedCalls.size() - 1);
                                        if (lastMissed.sim.equals(simName) && lastMissed.phoneNumber.equals(number)) {
                                            lastMissed.historyDetails.add(new HistoryDetailBean(callType, Long.parseLong(date), duration, callId));
                                        } else {
                                            ArrayList<HistoryDetailBean> details = new ArrayList<>();
                                            details.add(new HistoryDetailBean(callType, Long.parseLong(date), duration, callId));
                                            missedCalls.add(new ContactHistoryBean(contactId, contactName, displayName, photoUri, number, details, typeLabel, date, simName, simSlot.toString(), simTint, lookupKey));
                                        }
                                    } catch (SecurityException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
                position++;
            }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
            // Both lists replace the observer's previous ones wholesale, and only after every row
            // has been read.
            observer.list_menu_all = allCalls;
            observer.list_menu_missed = missedCalls;
        }
        // Always empty. The data travels through the observer fields set above.
        return new ObservableFromIterable(new ArrayList());
    }
}
