/*
 * Identifies an image by its file path, compared without regard to case, and carries its name and
 * a timestamp.
 */
package com.beltavel.colorcallerscreen.iosdialpad.customGallery.models;

import android.util.Log;

import java.util.Locale;

public final class ImageItem {

    public final String name;
    public final String path;
    public final long time;

    public ImageItem(final String name, String path, final long time) {

        this.name = name;
        this.path = path;
        this.time = time;

    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            // Comparing to an object that is not an ImageItem throws ClassCastException, which is
            // logged before the method falls back to identity equality.
            return this.path.equalsIgnoreCase(((ImageItem) obj).path);
        } catch (ClassCastException exception) {
            Log.e("ImageItem", "equals: " + Log.getStackTraceString(exception));
            return super.equals(obj);
        }

    }

    @Override
    public int hashCode() {
        // Lowercases with the root locale, so that "A.jpg" and "a.jpg", which equals treats as the
        // same, give the same hash.
        return path == null ? 0 : path.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return "ImageItem{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", time=" + time +
                '}';
    }
}
