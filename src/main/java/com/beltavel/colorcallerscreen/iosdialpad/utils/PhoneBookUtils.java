/*
 * Static helpers over the Android contacts, blocked-number and telecom providers for a dialer
 * screen. They look up contacts by phone number or contact id, change starred and blocked state,
 * format call durations and times, place calls, and open mail, SMS and WhatsApp screens. Most
 * lookups run one ContentResolver query, read the first matching row and fall back to null or "0"
 * when nothing matches. The call methods share one path: getSimList and hasDefaultOutgoingAccount
 * decide whether TelecomManager places the call at once with a chosen phone account or whether a
 * SIM chooser or caller-supplied fallback takes over. Telephony reads first check READ_PHONE_STATE
 * and give an empty or false result without it.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import defpackage.SimCallListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint({"WrongConstant", "MissingPermission", "Range"})
public final class PhoneBookUtils {
    // Writes starred exactly as given for the contact whose _id equals contactId, so 1 marks the
    // contact as a favourite and 0 clears it.
    public static void addRemoveFavById(Activity activity, String contactId, int starred) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("starred", Integer.valueOf(starred));
        activity.getContentResolver().update(
                ContactsContract.Contacts.CONTENT_URI, contentValues,
                "_id= ?", new String[] {contactId});
    }

    // Adds the raw number string to the system blocked-number provider, which accepts writes only
    // from privileged callers such as the default dialer and throws otherwise.
    public static void addToBlocklist(Activity activity, String number) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("original_number", number);
        activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues);
    }

    // Returns null without READ_PHONE_STATE (PERMISSION_GRANTED is 0). Otherwise it asks
    // TelecomManager for the default outgoing account of the "tel" scheme; the "text" part only
    // serves to build the Uri whose scheme is read.
    @SuppressLint({"MissingPermission"})
    public static PhoneAccountHandle getDefaultPhoneAccount(Activity activity) {
        return (ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") != 0)
                ? null
                : ((TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE))
                .getDefaultOutgoingPhoneAccount(Uri.fromParts("tel", "text", null).getScheme());
    }

    // Turns a seconds string into a readable length, dropping leading zero units. An empty or
    // non-numeric string gives "0 sec".
    public static String convertStringDuration(String duration) {
        if (duration.equalsIgnoreCase("")) {
            return "0 sec";
        }
        try {
            int seconds = Integer.parseInt(duration);
            int i = seconds % 3600;
            int minutes = i / 60;
            int secs = i % 60;
            // Example: "3725" has 1 whole hour, leaving 125, which is 2 min 5 sec, so the result
            // is "1 hr 2 min 5 sec". "75" has no hour and gives "1 min 15 sec".
            if ((seconds / 3600) > 0) {
                return String.format("%d hr %d min %d sec",
                        Integer.valueOf(seconds / 3600),
                        Integer.valueOf(minutes),
                        Integer.valueOf(secs));
            } else if (minutes > 0) {
                return String.format("%d min %d sec",
                        Integer.valueOf(minutes),
                        Integer.valueOf(secs));
            } else {
                return String.format("%d sec",
                        Integer.valueOf(secs));
            }
        } catch (NumberFormatException e) {
            return "0 sec";
        }
    }

    // Reduces the getDefaultPhoneAccount lookup to a boolean. It is false without READ_PHONE_STATE
    // or when no default outgoing account is set.
    public static boolean hasDefaultOutgoingAccount(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") != 0) {
            return false;
        }
        return ((TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE)).getDefaultOutgoingPhoneAccount(Uri.fromParts("tel", "text", null).getScheme()) != null;
    }

    // Needs the same blocked-number provider access as addToBlocklist, since it both inserts and
    // deletes there.
    public static void deleteFromBlocklist(Activity activity, String number) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("original_number", number);
        // The insert returns the row's uri, which is then deleted
        activity.getContentResolver().delete(activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues), null, null);
    }

    // Context overload of the check above, usable where no Activity is at hand.
    public static boolean hasDefaultOutgoingAccount(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != 0) {
            return false;
        }
        return ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).getDefaultOutgoingPhoneAccount(Uri.fromParts("tel", "text", null).getScheme()) != null;
    }

    // Resolves a number through PhoneLookup, which matches numbers loosely rather than by exact
    // string, and returns the first match's _id (column 0 of the projection). "0" stands for both
    // no match and any failure.
    public static String getContactId(Context context, String phoneNumber) {
        Cursor query = context.getContentResolver().query(
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(phoneNumber)),
                new String[]{"_id", "number", "display_name"}, null, null, null);
        try {
            // moveToFirst is false on an empty cursor, so an unknown number falls through to "0".
            if (query.moveToFirst()) {
                phoneNumber = query.getString(0);
                query.close();
                return phoneNumber;
            }
            query.close();
            return "0";
        } catch (Throwable th) {
              th.printStackTrace();
              return "0";
        }
    }

    // Same PhoneLookup query as getContactId, but returns column 2, the photo_uri string. The
    // result is null when the number matches no contact, the contact has no photo, or the query
    // fails.
    public static String getDisplayImage(Activity activity, String phoneNumber) {
        Cursor query = activity.getContentResolver().query(
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(phoneNumber)),
                new String[]{"_id", "number", "photo_uri"}, null, null, null);
        try {
            if (query.moveToFirst()) {
                phoneNumber = query.getString(2);
                query.close();
                return phoneNumber;
            }
            query.close();
            return null;
        } catch (Throwable th) {
              th.printStackTrace();
              return null;
        }
    }

    // Reads the display name from the first phone data row of the contact id. A contact with no
    // phone number has no such row and yields null even though it exists.
    public static String getDisplayNameByID(Activity activity, String id) {
        Cursor query = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{id},
                null);
        try {
            if (query.moveToFirst()) {
                id = query.getString(query.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                query.close();
                return id;
            }
            query.close();
            return null;
        } catch (Throwable th) {
              th.printStackTrace();
              return null;
        }
    }

    // Returns the number from the first phone row of the contact. No sort order is passed, so with
    // several numbers the provider's default order decides which one comes back.
    public static String getNumberByID(Activity activity, String id) {
        Cursor query = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{id},
                null);
        try {
            if (query.moveToFirst()) {
                id = query.getString(
                        query.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                query.close();
                return id;
            }
            query.close();
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    // Returns the active SIM subscriptions, or an empty list without READ_PHONE_STATE.
    // SubscriptionManager itself may return null when no SIM is active, which is why callers test
    // for null before size.
    public static List<SubscriptionInfo> getSimList(Context context) {
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }
        return subscriptionManager.getActiveSubscriptionInfoList();
    }

    // Compares only the formatted month and day of the call and of now. A call on today's month
    // and day shows its 12-hour clock time with AM/PM; any other call shows the abbreviated month
    // and two-digit day, both in the default locale.
    @SuppressLint("SimpleDateFormat")
    public static String getTimeStr(long time) {
        Date date = new Date();
        Date callDate = new Date(time);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");
        if (dateFormat.format(callDate).equals(dateFormat.format(date))) {
            return timeFormat.format(callDate);
        }
        return dateFormat.format(callDate);
    }

    // Scans Data rows whose display name equals name, sorted by display name, and returns the row
    // _ID (not a contact id) of the first whose mimetype equals mimeType. It returns null when no
    // row matches.
    public static Long getVideoCallID(ParentCallActivity parentCallActivity, String name, String mimeType) {
        Cursor query = parentCallActivity.getApplicationContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.DISPLAY_NAME + " = ?",
                new String[]{name},
                ContactsContract.Data.DISPLAY_NAME);
        while (query.moveToNext()) {
            Long id = query.getLong(query.getColumnIndex(ContactsContract.Data._ID));
            String displayName = query.getString(query.getColumnIndex("display_name"));
            String rowMimeType = query.getString(query.getColumnIndex("mimetype"));
            if (displayName.equals(name) && rowMimeType.equals(mimeType)) {
                query.close();
                return id;
            }
        }
        query.close();
        return null;
    }

    // Matches original_number by exact string, so the same number written with other spacing or
    // prefix is not found. Any row means blocked; a query error, for example missing provider
    // access, is logged and reported as not blocked.
    public static boolean isBlocked(Activity activity, String number) {
        boolean blocked = false;
        try {
            Cursor query = activity.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, new String[]{"_id", "original_number", "e164_number"}, "original_number = ?", new String[]{number}, null);
            if (query != null && query.getCount() > 0) {
                while (query.moveToNext()) {
                    blocked = true;
                }
            }
            if (query != null) {
                query.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blocked;
    }

    // Places a call through TelecomManager, choosing the phone account from the SIM count and the
    // default outgoing account. Without READ_PHONE_STATE or CALL_PHONE, the direct branches return
    // without placing a call or telling the user.
    public static void makeCall(Activity activity, String number) {
        Preference preference = new Preference(activity);
        if (getSimList(activity) != null) {
            // With exactly one active SIM and a default account set, the first call-capable
            // account is used directly.
            if (getSimList(activity).size() == 1 && hasDefaultOutgoingAccount(activity)) {
                TelecomManager telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                    Uri uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, number, "");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, callCapablePhoneAccounts.get(0));
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        // placeCall uses the account in EXTRA_PHONE_ACCOUNT_HANDLE, which decides
                        // the SIM the call goes out on.
                        telecomManager.placeCall(uri, bundle);
                        return;
                    }
                    return;
                }
                return;
            } else if (hasDefaultOutgoingAccount(activity)) {
                TelecomManager telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                    Uri uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, number, "");
                    Bundle bundle = new Bundle();
                    PhoneAccountHandle defaultPhoneAccount = PhoneBookUtils.getDefaultPhoneAccount(activity);
                    if (defaultPhoneAccount != null) {
                        bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, defaultPhoneAccount);
                    } else {
                        bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, callCapablePhoneAccounts.get(0));
                    }
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        telecomManager.placeCall(uri, bundle);
                        return;
                    }
                    return;
                }
                return;
            } else {
                // With no default account, the user picks a SIM in a dialog, and SimCallListener
                // is handed the activity, number and preferences.
                DialogUtils.openSimDialog(activity, new SimCallListener(activity, number, preference));
            }
        }
    }

    // Context variant without a dialog. A null number does nothing, and the multi-SIM case uses
    // the account index saved under "defaultSim" in "app.VideoStatusPref", which is 0 when unset.
    public static void makeCallByContext(Context context, String number) {
        if (getSimList(context) != null && number != null) {
            if (getSimList(context).size() == 1 && hasDefaultOutgoingAccount(context)) {
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                    Uri uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, number, "");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, callCapablePhoneAccounts.get(0));
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        telecomManager.placeCall(uri, bundle);
                        return;
                    }
                    return;
                }
                return;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("app.VideoStatusPref", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                Uri uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, number, "");
                Bundle bundle = new Bundle();
                if (!callCapablePhoneAccounts.isEmpty()) {
                    // The stored index picks from getCallCapablePhoneAccounts order, so 1 selects
                    // the second account. With an empty list, placeCall goes ahead with no account
                    // extra.
                    bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, callCapablePhoneAccounts.get(sharedPreferences.getInt("defaultSim", 0)));
                }
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    telecomManager.placeCall(uri, bundle);
                }
            }
        }
    }

    // Places the call directly only with one SIM and a default account. Every other case,
    // including a null SIM list, runs fallback.onClick(null), so the listener must not rely on its
    // View argument. Missing permissions in the direct branch end silently without the fallback.
    public static void makeCallByContextOnlyDefaultOrSingle(Context context, String number, View.OnClickListener fallback) {
        if (getSimList(context) != null) {
            if (getSimList(context).size() == 1 && PhoneBookUtils.hasDefaultOutgoingAccount(context)) {
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                    Uri uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, number, "");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, callCapablePhoneAccounts.get(0));
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        telecomManager.placeCall(uri, bundle);
                        return;
                    }
                    return;
                }
                return;
            }
            fallback.onClick(null);
            return;
        }
        fallback.onClick(null);
    }

    // Opens a chooser of mailto handlers for the address with an empty subject and body, titled
    // with the send_email string plus "...". When no app can handle it, a short toast is shown
    // instead.
    public static void openMailApp(Activity activity, String email) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.send_email) + "..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Unable to send mail", Toast.LENGTH_SHORT).show();
        }
    }

    // Views an sms: uri so a messaging app opens for the number; failures such as having no
    // handler are only logged.
    public static void openMessageApp(Context context, String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("sms:" + number));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Opens a WhatsApp chat through the api.whatsapp.com send link, restricted to that app's
    // package so the link does not go to a browser. The number is put into international form
    // first.
    @SuppressLint("QueryPermissionsNeeded")
    public static void openWa(Activity activity, String number) {
        String cleanNumber = number.replaceAll(" ", "");
        // Numbers without '+' get a country code inferred with libphonenumber. Numbers that
        // already carry one are passed on with spaces removed.
        if (!cleanNumber.contains("+")) {
            PhoneNumberUtil phoneNumUtil = PhoneNumberUtil.getInstance();
            String countryCode = "";
            String nationalNumber = cleanNumber;
            try {
                // Take the country code of a region in which the number is valid
                for (String region : phoneNumUtil.getSupportedRegions()) {
                    // The loop does not stop at a match, so a number valid in several regions
                    // takes the last one in getSupportedRegions iteration order. If none
                    // validates, countryCode stays empty and the stripped number is sent
                    // unchanged.
                    if (phoneNumUtil.isPossibleNumber(cleanNumber, region)) {
                        Phonenumber.PhoneNumber phoneNumber = phoneNumUtil.parse(cleanNumber, region);
                        if (phoneNumUtil.isValidNumberForRegion(phoneNumber, region)) {
                            countryCode = "+" + phoneNumber.getCountryCode();
                            nationalNumber = phoneNumUtil.getNationalSignificantNumber(phoneNumber);
                        }
                    }
                }
            } catch (NumberParseException e) {
                // A parse failure in any region ends the whole method, so no chat opens.
                e.printStackTrace();
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // A matched number becomes send?phone=+<country code><national significant
                // number>, with no separators.
                String url = "https://api.whatsapp.com/send?phone=" + countryCode + nationalNumber;
                intent.setPackage("com.whatsapp");
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                // Starting the intent fails when the package is not installed, which shows this
                // toast.
                Toast.makeText(activity, "WhatsApp in not installed", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = "https://api.whatsapp.com/send?phone=" + cleanNumber;
                intent.setPackage("com.whatsapp");
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "WhatsApp in not installed", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    // Returns the display name (column 2) of the first PhoneLookup match, or null when nothing
    // matches or the query fails. The Throwable catch also covers errors that are not Exceptions.
    public static String searchDisplayName(Activity activity, String phoneNumber) {
        try {
            Cursor query = activity.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)), new String[]{"_id", "number", "display_name"}, null, null, null);
            if (query.moveToFirst()) {
                phoneNumber = query.getString(2);
                query.close();
                return phoneNumber;
            }
            query.close();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    // Context overload with the same lookup and null results, for callers without an Activity.
    public static String searchDisplayName(Context context, String phoneNumber) {
        try {
            Cursor query = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)), new String[]{"_id", "number", "display_name"}, null, null, null);
            if (query.moveToFirst()) {
                phoneNumber = query.getString(2);
                query.close();
                return phoneNumber;
            }
            query.close();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }
}
