/*
 * Calls setMemorySizePolicy with the value 0 on the given ImageDecoder, through one static method.
 */
package androidx.core.content.pm;

import android.graphics.ImageDecoder;

public final class PackageInfoCompat$Api28Impl$$ExternalSyntheticApiModelOutline2 {
    public static void m(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}
