// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.consent_sdk.zzdq;

// Holds one value and hands it out.
public class zzcpl implements zzdq {
    private final Object value;

    public zzcpl(Object value) {
        this.value = value;
    }

    public static zzcpl zzb(byte[] bytes) {
        return new zzcpl(bytes);
    }

    public byte[] zzd() {
        return (byte[]) value;
    }

    @Override
    public Object zza_3() {
        return value;
    }
}
