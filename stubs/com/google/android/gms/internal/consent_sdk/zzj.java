// Stand-in for the consent SDK's consent information: its storage (zza), updater (zzb), form
// loader (zzc), and whether an update was asked for (zzf, guarded by zzd).
package com.google.android.gms.internal.consent_sdk;

public final class zzj {
    public final zzap zza;
    public final zzu zzb;
    public final zzbn zzc;
    public final Object zzd = new Object();
    public boolean zzf;

    public zzj(zzap storage, zzu updater, zzbn formLoader) {
        this.zza = storage;
        this.zzb = updater;
        this.zzc = formLoader;
    }
}
