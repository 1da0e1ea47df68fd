/*
 * RxJava mapping step that fills a ContactAsyncObserver with one contact's phone numbers. It
 * queries the contacts Data table for phone-mimetype rows of the observer's contact_id. It writes
 * the photo, favourite flag, lookup key and a de-duplicated list of number entries into the
 * observer's fields. It then returns an Observable over an empty list, so callers read results
 * from the observer, not from emitted items.
 */
package defpackage;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.ContactsContract;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;
import com.beltavel.colorcallerscreen.iosdialpad.observer.ContactAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DefaultUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public final class ContactLookupFunction implements Function {
    public final ContactAsyncObserver observer;

    public ContactLookupFunction(ContactAsyncObserver observer) {
        this.observer = observer;
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        String str = (String) obj;
        ContactAsyncObserver observer = this.observer;
        Activity activity = observer.activity;
        Cursor cursor = activity.getContentResolver()
                .query(ContactsContract.Data.CONTENT_URI, null,
                "contact_id = ? AND mimetype = 'vnd.android.cursor.item/phone_v2'", new String[]{observer.contact_id},
                "UPPER(display_name) ASC");
        try {
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(cursor.getColumnIndex("data1"));
                String accountType = cursor.getString(cursor.getColumnIndex("account_type"));
                // Rows with no number or no account type, and rows from the excluded account type,
                // are skipped and touch none of the observer's fields.
                if (number != null && accountType != null && !accountType.contains("com.whatsapp")) {
                    String photoUri = cursor.getString(cursor.getColumnIndex("photo_uri"));
                    if (photoUri != null) {
                        try {
                            RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap()
                                    .load(photoUri);
                            // submit().get() blocks until Glide has loaded the bitmap, so this
                            // must run off the main thread. Each kept row with a photo overwrites
                            // thumb_bitmap, so the last such row wins.
                            observer.thumb_bitmap = builder.submit().get();
                        } catch (InterruptedException | ExecutionException e) {
                            e.printStackTrace();
                            // A failed load also clears any bitmap that an earlier row set.
                            observer.thumb_bitmap = null;
                        }
                    }
                    int starred = cursor.getInt(cursor.getColumnIndex("starred"));
                    // The flag is only ever raised: one starred row makes the contact a favourite,
                    // and later rows cannot undo it.
                    if (!observer.isFav && starred == 1) {
                        observer.isFav = true;
                    }
                    // This is overwritten on every kept row, so the lookup key of the last kept
                    // row remains.
                    observer.lookupKey = cursor.getString(cursor.getColumnIndex("lookup"));
                    if (!number.equals("")) {
                        // Block status is looked up only while the app is the default; otherwise
                        // every entry is marked as not blocked.
                        boolean blocked = !DefaultUtils.isAppDefaultSet(activity) ? false
                                : PhoneBookUtils.isBlocked(activity, number);
                        String typeLabel = activity.getResources()
                                .getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(cursor.getInt(cursor.getColumnIndex("data2"))));
                        String type = "Custom";
                        // A Custom type takes the row's own label from data3; if that label is
                        // null, the type stays "Custom".
                        if (typeLabel.equalsIgnoreCase("Custom")) {
                            typeLabel = cursor.getString(cursor.getColumnIndex("data3"));
                        }
                        if (typeLabel != null) {
                            type = typeLabel;
                        }
                        // Skip numbers already listed with the same type, ignoring whitespace
                        int index = 0;
                        int found = 0;
                        ArrayList<ContactDetailModel> items;
                        while (true) {
                            items = observer.items;
                            if (index >= items.size()) {
                                break;
                            }
                            // Example: "+1 555 0100" and "+15550100", both typed Mobile, match
                            // once whitespace is stripped, so the second is dropped; the same
                            // number typed Home would still be added.
                            if (items.get(index).number.replaceAll("\\s+", "")
                                    .equalsIgnoreCase(number.replaceAll("\\s+", "")) && items.get(index).type.equals(type)) {
                                found = 1;
                            }
                            index++;
                        }
                        if (found == 0) {
                            items.add(new ContactDetailModel(number, type, blocked));
                        }
                    }
                }
            }
        }
        } finally {
            // The cursor is closed in finally, so it is released even if a later step throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        ArrayList list = new ArrayList<>();
        return new ObservableFromIterable<>(list);
    }
}
