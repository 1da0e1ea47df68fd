/*
 * Runs as an RxJava mapping step that queries the contacts provider for phone rows, builds one
 * ContactBean per contact, and also collects starred contacts into a favourites list. Both lists
 * are sorted with ContactNameComparator and stored on the AllContactAsyncObserver, whose activity
 * also serves as the query context. The function returns an empty observable, so downstream code
 * reads the lists from the observer rather than from emitted items.
 */
package defpackage;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.beltavel.colorcallerscreen.iosdialpad.observer.AllContactAsyncObserver;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.ArrayList;
import java.util.Collections;

public final class ContactQueryFunction implements Function
{
    public final AllContactAsyncObserver observer;

    public ContactQueryFunction(AllContactAsyncObserver allcontactasyncobserver)
    {
        observer = allcontactasyncobserver;
    }

    public final Object apply(Object obj)
        throws Throwable
    {
        AllContactAsyncObserver allcontactasyncobserver = observer;
        ArrayList contacts = new ArrayList();
        ArrayList favorites = new ArrayList();
        ArrayList seenContactIds = new ArrayList();
        Context context = allcontactasyncobserver.activity;
        // Only phone-number data rows are requested, already ordered case-insensitively by display
        // name. The order of this projection fixes the column indexes read below; for example,
        // indexes 7 and 8 feed the type label.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[] {
            "contact_id", "display_name", "data1", "_id", "account_type", "photo_uri", "lookup", "data2", "data3", "starred"
        }, "mimetype = 'vnd.android.cursor.item/phone_v2'", null, "UPPER(display_name) ASC");
        // An empty result skips the loop, and both lists are still assigned to the observer as
        // empty lists.
        if(cursor.getCount() > 0)
        {
            while(cursor.moveToNext())
            {
                String contactId = cursor.getString(0);
                String rowId = cursor.getString(3);
                String displayName = cursor.getString(1);
                String phoneNumber = cursor.getString(2);
                String accountType = cursor.getString(4);
                String photoUri = cursor.getString(5);
                cursor.getString(6);
                int starred = cursor.getInt(9);
                // one entry per contact; WhatsApp rows are skipped
                if(phoneNumber != null && !phoneNumber.equals("") && !seenContactIds.contains(contactId) && (accountType == null || !accountType.contains("com.whatsapp")))
                {
                    seenContactIds.add(contactId);
                    ContactBean bean = new ContactBean();
                    bean.contactId = contactId;
                    Long.parseLong(rowId);
                    bean.phoneNumber = phoneNumber;
                    // Turns the phone type code and the custom label columns into a readable label
                    // string for the bean.
                    String typeLabel = (String)ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), cursor.getInt(7), cursor.getString(8));
                    bean.displayName = displayName;
                    bean.type = typeLabel;
                    bean.originalName = displayName;
                    bean.photoId = photoUri;
                    contacts.add(bean);
                    // Favourites hold the same bean objects as the main list, so a change made to
                    // one bean shows up in both lists.
                    if(starred == 1)
                        favorites.add(bean);
                }
            }
        }
        cursor.close();
        ContactNameComparator comparator = ContactNameComparator.INSTANCE;
        // Both lists are sorted with the same shared comparator instance, so favourites keep the
        // same name order as the full list.
        Collections.sort(contacts, comparator);
        Collections.sort(favorites, comparator);
        allcontactasyncobserver.contacts = contacts;
        allcontactasyncobserver.favContacts = favorites;
        // results are kept on the observer; the returned stream is empty
        ArrayList empty = new ArrayList();
        return new ObservableFromIterable(empty);
    }
}
