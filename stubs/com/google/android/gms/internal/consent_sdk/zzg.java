// Stand-in for the consent SDK: an error code and message, made into a FormError by zza().
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class zzg {
    private final int code;
    private final String message;

    public zzg(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError zza() {
        return new FormError(code, message);
    }
}
