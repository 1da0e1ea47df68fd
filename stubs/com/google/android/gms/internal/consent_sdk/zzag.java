// Stand-in for the consent SDK: the set of providers that the consent form's parts are built from.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class zzag {
    public final zzag zza = this;
    // The application.
    public final zzdq zzb;
    // A handler on the main thread.
    public final zzdq zzc;
    // The consent storage, its preferences and the keys it wrote elsewhere.
    public final zzdq zzd;
    public final zzdq zzh;
    public final zzdq zzi;

    public zzag(Application application, zzap storage) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.zzb = () -> application;
        this.zzc = () -> mainHandler;
        this.zzd = () -> storage;
        this.zzh = () -> storage.zzc;
        this.zzi = () -> storage.zzd;
    }
}
