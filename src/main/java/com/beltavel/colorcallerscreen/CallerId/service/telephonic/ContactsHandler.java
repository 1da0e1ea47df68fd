/*
 * Looks up a phone number in the contacts provider through PhoneLookup. It returns either the
 * matching contact's name and stored number as a CallerIDContactBean, or the contact's photo as a
 * Bitmap. Both methods query independently and close their own cursors.
 */
package com.beltavel.colorcallerscreen.CallerId.service.telephonic;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.utils.CallerIDContactBean;

import java.io.IOException;
import java.io.InputStream;

public final class ContactsHandler {
    /**
     * Returns null for a blank number. When the cursor is null or nothing matches, it returns a
     * bean with both fields null, so callers see no match as an empty bean rather than null.
     */
    public static CallerIDContactBean contactNameAndNumber(Context context, String phoneNumber) {
        CallerIDContactBean contactBean = new CallerIDContactBean();
        if (phoneNumber.trim().isEmpty()) {
            return null;
        }
        // These column strings are the PhoneLookup display-name and number columns, read below by
        // position 0 and 1.
        Cursor query = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)), new String[]{"display_name", "number"}, null, null, null);
        if (query != null) {
            if (query.moveToFirst()) {
                String displayName = query.getString(0);
                String number = query.getString(1);
                Log.i("ContactNumber", " : Form Data " + number);
                contactBean.displayName = displayName;
                contactBean.phoneNumber = number;
            }
            query.close();
        }
        return contactBean;
    }

    public static Bitmap contactPhotoFromNumber(ICallApplication appContext, String number) {
        Bitmap bitmap = null;
        try {
            Cursor query = appContext.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[]{"display_name", "_id"}, null, null, null);
            String contactId = null;
            if (query != null) {
                // Walks every row and keeps the last id, so when several contacts share the number
                // the photo comes from the final match.
                while (query.moveToNext()) {
                    contactId = query.getString(query.getColumnIndexOrThrow("_id"));
                }
                query.close();
            }
            // A missing contact, a contact without a photo, or any exception in the lookup all end
            // in a null bitmap.
            if (contactId != null) {
                InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(appContext.getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, new Long(contactId).longValue()));
                if (photoStream != null) {
                    bitmap = BitmapFactory.decodeStream(photoStream);
                    try {
                        photoStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
        return bitmap;
    }
}
