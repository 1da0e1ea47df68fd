/*
 * Loads every phone-number row from the contacts data table in case-insensitive name order and
 * turns each distinct number into a ContactBean. It sorts the result with the activity's
 * comparator and stores it in the activity's contactsList. The function's input is ignored and it
 * returns an observable over an empty list, so the contacts reach the activity only through that
 * field.
 */
package defpackage;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ContactListActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ContactListActivity$1;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.ArrayList;
import java.util.Collections;

public final class ContactLoadFunction implements Function {
    public final AM_ContactListActivity activity;

    public ContactLoadFunction(AM_ContactListActivity contactListActivity) {
        this.activity = contactListActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        AM_ContactListActivity contactListActivity = this.activity;
        contactListActivity.getClass();
        ArrayList contacts = new ArrayList();
        ArrayList favorites = new ArrayList();
        ArrayList numbers = new ArrayList();
        // The selection keeps only phone rows, so a contact with two numbers yields two rows. The
        // numeric column indexes below follow this projection's order, for example 2 is data1, the
        // number.
        Cursor query = contactListActivity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"contact_id", "display_name", "data1", "_id", "account_type", "photo_uri", "lookup", "data2", "data3", "starred", "times_contacted"}, "mimetype = 'vnd.android.cursor.item/phone_v2'", null, "UPPER(display_name) ASC");
        if (query.getCount() > 0) {
            while (query.moveToNext()) {
                String contactId = query.getString(0);
                String dataId = query.getString(3);
                String name = query.getString(1);
                String number = query.getString(2);
                String accountType = query.getString(4);
                String photoUri = query.getString(5);
                query.getString(6);
                int starred = query.getInt(9);
                // Skips empty and repeated numbers and WhatsApp entries
                if (number != null && !number.equals("") && !numbers.contains(number) && (accountType == null || !accountType.contains("com.whatsapp"))) {
                    numbers.add(number);
                    ContactBean contactBean = new ContactBean();
                    contactBean.contactId = contactId;
                    Long.parseLong(dataId);
                    contactBean.phoneNumber = number;
                    // Columns 7 and 8 are data2 and data3, the phone type and custom label passed
                    // to getTypeLabel.
                    String typeLabel = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(contactListActivity.getResources(), query.getInt(7), query.getString(8));
                    contactBean.displayName = name;
                    contactBean.type = typeLabel;
                    contactBean.originalName = name;
                    contactBean.photoId = photoUri;
                    contacts.add(contactBean);
                    // A contact counts as a favorite when it is starred or has a times_contacted
                    // value above 0.
                    if (starred == 1 || query.getInt(10) > 0) {
                        favorites.add(contactBean);
                    }
                }
            }
        }
        query.close();
        // The list is re-sorted here with the activity's comparator after the query's
        // UPPER(display_name) ordering.
        Collections.sort(contacts, new AM_ContactListActivity$1());
        contactListActivity.contactsList = contacts;
        return new ObservableFromIterable(new ArrayList());
    }
}
