// Stand-in for the consent SDK's entry point: one consent set-up per application, giving its
// consent information (zzb) and form loader (zzc).
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;

public final class zza {
    private static zza instance;

    private final Application application;
    private final zzj information;
    private final zzbn formLoader;

    private zza(Application application) {
        this.application = application;
        zzap storage = new zzap(application);
        this.formLoader = new zzbn(new com.google.android.gms.ads.nativead.zzb(new zzag(application, storage)));
        this.information = new zzj(storage, new zzu(storage, formLoader), formLoader);
    }

    public static synchronized zza zza(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new zza(application);
        }
        return instance;
    }

    public zzj zzb() {
        return information;
    }

    public zzbn zzc() {
        return formLoader;
    }
}
