/*
 * Runs two content queries on whatever thread calls apply: the call log for this number, newest
 * first, and the phone lookup table for the same number. Only the first row of each is read.
 * list_menu_all is replaced only when a call row exists; otherwise it is left as it was.
 */
package defpackage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;
import com.beltavel.colorcallerscreen.iosdialpad.model.HistoryDetailBean;
import com.beltavel.colorcallerscreen.iosdialpad.observer.PostCallLogAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

/**
 * Looks up the newest call log row of the observer's number, with the contact's name and photo,
 * and stores it as the single entry of list_menu_all. With no row the list stays empty. Its input
 * is not read, and the result is always empty, so callers see the data only through the observer.
 */
public final class PostCallLogMapper implements Function {
    public final PostCallLogAsyncObserver observer;

    public PostCallLogMapper(PostCallLogAsyncObserver observer) {
        this.observer = observer;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        PostCallLogAsyncObserver observer = this.observer;
        Context context = observer.context;
        String number = observer.number;
        // The selection matches the stored number string exactly, so a call saved in another
        // format of the same number is not found.
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls._ID},
                CallLog.Calls.NUMBER + " = ?", new String[]{number}, CallLog.Calls.DATE + " DESC");
        // A null cursor returns at once, so there is nothing to close.
        if (cursor == null) {
            return Observable.empty();
        }
        if (cursor.moveToFirst()) {
            ArrayList<HistoryDetailBean> details = new ArrayList<>();
            // The date column is kept as text for the bean and also parsed as milliseconds. A
            // non-numeric value would make parseLong throw.
            String date = cursor.getString(2);
            details.add(new HistoryDetailBean(cursor.getInt(1), Long.parseLong(date), PhoneBookUtils.convertStringDuration(cursor.getString(3)), cursor.getString(4)));
            // These defaults are used when no contact matches: id "0", null name and photo, and an
            // empty lookup key.
            String contactId = "0";
            String displayName = null;
            String photoUri = null;
            String lookupKey = "";
            // PhoneLookup matches the number as the contacts provider normalises it, unlike the
            // exact match on the call log.
            Cursor contactCursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    new String[]{"_id", "display_name", "photo_uri", "lookup"}, null, null, null);
            if (contactCursor != null) {
                if (contactCursor.moveToFirst()) {
                    contactId = contactCursor.getString(0);
                    displayName = contactCursor.getString(1);
                    photoUri = contactCursor.getString(2);
                    lookupKey = contactCursor.getString(3);
                }
                contactCursor.close();
            }
            ArrayList<ContactHistoryBean> list = new ArrayList<>();
            // The display name fills both name slots, and column 0 is the number as stored in the
            // call log. The raw date string is passed again beside the parsed detail.
            list.add(new ContactHistoryBean(contactId, displayName, displayName, photoUri, cursor.getString(0), details, "", date, "", "", 0, lookupKey));
            observer.list_menu_all = list;
        }
        // The cursor is closed here after both branches, so a cursor with no rows is still
        // released.
        cursor.close();
        return Observable.empty();
    }
}
