// Stand-in for the consent SDK: a provider that asks the wrapped provider once and then hands out
// the same part.
package com.google.android.gms.internal.consent_sdk;

public final class zzdm implements zzdq {
    private final zzdq provider;
    private Object value;

    private zzdm(zzdq provider) {
        this.provider = provider;
    }

    public static zzdq zzb(zzdq provider) {
        return provider instanceof zzdm ? provider : new zzdm(provider);
    }

    @Override
    public synchronized Object zza_3() {
        if (value == null) {
            value = provider.zza_3();
        }
        return value;
    }
}
