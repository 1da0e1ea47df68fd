/*
 * Deletes the rows at a content uri through ContentResolver.delete with a null extras Bundle and
 * returns the number of rows removed.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.content.ContentResolver;
import android.net.Uri;

public final /* synthetic */ class PhoneBookUtils$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ int deleteByUri(ContentResolver contentResolver, Uri uri) {
        return contentResolver.delete(uri, null);
    }
}
