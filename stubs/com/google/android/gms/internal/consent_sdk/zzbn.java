// Stand-in for the consent SDK's form loader: the provider of its parts (zza), the form source
// from the last consent info update (zzc) and the last loaded form (zzd).
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class zzbn {
    public final zzdq zza;
    public final AtomicReference<zzbp> zzc = new AtomicReference<>();
    public final AtomicReference<zzbb> zzd = new AtomicReference<>();

    public zzbn(zzdq parts) {
        this.zza = parts;
    }
}
