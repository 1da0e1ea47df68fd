/*
 * RxJava mapping function that adds each phone number of one contact to a blocklist, unless
 * AddBlockAsyncObserver.items already holds that number. apply queries the Phone data rows whose
 * contact_id equals the observer's contact_id and compares each number against items, ignoring
 * whitespace and case. For each new number it appends a ContactDetailModel and calls
 * PhoneBookUtils.addToBlocklist. It returns an ObservableFromIterable over a new empty ArrayList.
 */
package defpackage;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;
import com.beltavel.colorcallerscreen.iosdialpad.observer.AddBlockAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.ArrayList;

public final class ContactBlockMapper implements Function {
    public final AddBlockAsyncObserver observer;

    public ContactBlockMapper(AddBlockAsyncObserver observer) {
        this.observer = observer;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object value) throws Throwable {
        String input = (String) value;
        AddBlockAsyncObserver addBlockAsyncObserver = this.observer;
        Activity activity = addBlockAsyncObserver.activity;
        // Blocking ContentResolver query for the Phone rows of contact_id. The null projection
        // returns all columns.
        Cursor query = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{addBlockAsyncObserver.contact_id}, null);
        try {
        if (query != null && query.getCount() > 0) {
            while (query.moveToNext()) {
                String string = query.getString(query.getColumnIndex("data1"));
                // Empty numbers are skipped. For Phone rows, data1 is the column of
                // ContactsContract.CommonDataKinds.Phone.NUMBER.
                if (!string.equals("")) {
                    int i = 0;
                    int found = 0;
                    ArrayList<ContactDetailModel> items;
                    // A linear scan over the whole of items, since a match does not stop the loop.
                    // For example, "555 123" matches "555123" once whitespace is removed.
                    while (true) {
                        items = addBlockAsyncObserver.items;
                        if (i >= items.size()) {
                            break;
                        } else if (items.get(i).number.replaceAll("\\s+", "").equalsIgnoreCase(string.replaceAll("\\s+", ""))) {
                            found = 1;
                        }
                        i++;
                    }
                    if (found == 0) {
                        // The number is added to items before the next row is read, so the same
                        // number on a later row of this contact counts as already present.
                        items.add(new ContactDetailModel(string, null, false));
                        PhoneBookUtils.addToBlocklist(activity, string);
                    }
                }
            }
        }
        } finally {
            // The cursor is closed in finally, even when reading a row throws.
            if (query != null) {
                query.close();
            }
        }
        ArrayList result = new ArrayList();
        return new ObservableFromIterable(result);
    }
}
