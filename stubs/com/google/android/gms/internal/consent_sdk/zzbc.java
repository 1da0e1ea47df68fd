// Stand-in for the consent SDK: the provider of the consent form.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class zzbc implements zzdq {
    private final zzdq application;
    private final zzbv formView;

    public zzbc(zzdq application, zzdq storage, zzdq bareFormView, zzdq mainHandler, Object formSource, zzbv formView) {
        this.application = application;
        this.formView = formView;
    }

    @Override
    public Object zza_3() {
        return new zzbb((Application) application.zza_3(), (zzbu) formView.zza_3());
    }
}
