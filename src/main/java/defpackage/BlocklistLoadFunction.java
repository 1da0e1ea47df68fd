/*
 * RxJava mapping step that reads every row of the system blocked-numbers table. For each row it
 * looks up the saved contact's display name and photo and appends a BlockListModel to the
 * observer's shared blockListModels list. The String input is cast but not otherwise used. It
 * returns an observable over a new, empty list, so the loaded entries reach the observer only
 * through that shared list.
 */
package defpackage;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;

import com.beltavel.colorcallerscreen.iosdialpad.model.BlockListModel;
import com.beltavel.colorcallerscreen.iosdialpad.observer.BlocklistAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.ArrayList;

public final class BlocklistLoadFunction implements Function {
    public final BlocklistAsyncObserver observer;

    public BlocklistLoadFunction(BlocklistAsyncObserver blocklistAsyncObserver) {
        this.observer = blocklistAsyncObserver;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        String input = (String) obj;
        BlocklistAsyncObserver observer = this.observer;
        Activity activity = observer.activity;
        // The number is read from projection index 1, which is original_number; _id and
        // e164_number are requested but never read. A null cursor skips the whole loop.
        Cursor cursor = activity.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, new String[]{"_id", "original_number", "e164_number"}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                String displayName = PhoneBookUtils.searchDisplayName(activity, number);
                String photoUri;
                // photo of the saved contact with this number, if any
                try {
                    // PhoneLookup's filter URI matches the number against saved contacts, and
                    // photo_uri is index 2. If this query returns null or throws, the exception is
                    // caught and the entry is kept with no photo.
                    Cursor lookup = activity.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[]{"_id", "number", "photo_uri"}, null, null, null);
                    String found = null;
                    if (lookup.moveToFirst()) {
                        found = lookup.getString(2);
                    }
                    lookup.close();
                    photoUri = found;
                } catch (Exception e) {
                    e.printStackTrace();
                    photoUri = null;
                }
                // A missing photo becomes a null Uri instead of being passed to Uri.parse.
                observer.blockListModels.add(new BlockListModel(photoUri != null ? Uri.parse(photoUri) : null, displayName, number));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return new ObservableFromIterable(new ArrayList());
    }
}
