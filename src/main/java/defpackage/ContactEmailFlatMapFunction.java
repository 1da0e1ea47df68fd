package defpackage;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;
import com.beltavel.colorcallerscreen.iosdialpad.observer.ContactEmailAsyncObserver;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

/**
 * Fills the observer's items with the e-mail addresses of one contact, each once per type, in the
 * ContactDetailModel number field. Its input is not read, and the result is always empty, so
 * callers see the data only through the observer.
 */
public final class ContactEmailFlatMapFunction implements Function {
    public final ContactEmailAsyncObserver observer;

    public ContactEmailFlatMapFunction(ContactEmailAsyncObserver observer) {
        this.observer = observer;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        ContactEmailAsyncObserver observer = this.observer;
        Activity activity = observer.activity;
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.LABEL},
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{observer.contact_id}, null);
        if (cursor != null) {
            ArrayList<ContactDetailModel> items = observer.items;
            while (cursor.moveToNext()) {
                String address = cursor.getString(0);
                if (address == null || address.equals("")) {
                    continue;
                }
                // A custom type shows its own label.
                String type = ContactsContract.CommonDataKinds.Email.getTypeLabel(activity.getResources(), cursor.getInt(1), cursor.getString(2)).toString();
                boolean found = false;
                for (ContactDetailModel item : items) {
                    if (item.number.equalsIgnoreCase(address) && item.type.equals(type)) {
                        found = true;
                    }
                }
                if (!found) {
                    items.add(new ContactDetailModel(address, type));
                }
            }
            cursor.close();
        }
        return Observable.empty();
    }
}
