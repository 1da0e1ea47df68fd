/*
 * Mutable holder for an audio item's title, extension, duration text and content Uri, all null
 * until assigned.
 */
package com.beltavel.colorcallerscreen.iosdialpad.model;

import android.net.Uri;

public final class AudioModel {
    public String audioTitle;
    public String extension;
    public String duration;
    public Uri uri;
}
