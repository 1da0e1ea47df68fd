// Stand-in for the consent SDK: the provider of the form client.
package com.google.android.gms.internal.consent_sdk;

public final class zzcb implements zzdq {
    public zzcb(zzdq application, zzdq formView, zzdq preferences, zzdq storedKeys, zzdl form, zzdq mainHandler) {
    }

    @Override
    public Object zza_3() {
        return new zzca();
    }
}
