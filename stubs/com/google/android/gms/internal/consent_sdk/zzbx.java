// Stand-in for the consent SDK: the provider of the form view.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzbx implements zzdq {
    private final zzdq application;

    public zzbx(zzdq application) {
        this.application = application;
    }

    @Override
    public Object zza_3() {
        return new zzbu((Context) application.zza_3());
    }
}
