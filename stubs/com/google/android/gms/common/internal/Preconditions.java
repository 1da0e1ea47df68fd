// Stand-in for the Play services class of this name, which is not used here: only the members the
// project's code names.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

// Argument checks.
public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
