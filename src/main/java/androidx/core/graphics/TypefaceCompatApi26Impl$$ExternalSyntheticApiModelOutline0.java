/*
 * Stores a caller-supplied ColorSpace as the preferred color space of the given BitmapFactory
 * options, overwriting any earlier value.
 */
package androidx.core.graphics;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class TypefaceCompatApi26Impl$$ExternalSyntheticApiModelOutline0 {
    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
