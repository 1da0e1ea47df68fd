/*
 * Calls setAllocator with the value 1 on the given ImageDecoder, through one static helper.
 */
package androidx.core.content.pm;

import android.graphics.ImageDecoder;

public final class PackageInfoCompat$Api28Impl$$ExternalSyntheticApiModelOutline1 {
    public static void m(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }
}
