/*
 * Immutable entry of a display name, a number and an optional photo Uri that may be null; the
 * constructor takes the Uri first.
 */
package com.beltavel.colorcallerscreen.iosdialpad.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.Serializable;

public final class BlockListModel implements Serializable {
    public final String displayName;
    public final String number;
    @Nullable
    public final Uri photoUri;


    public BlockListModel(@Nullable Uri photoUri, String displayName, String number) {
        this.photoUri = photoUri;
        this.displayName = displayName;
        this.number = number;
    }

}
