// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzepa {
    public Object zzb;
    public Executor zzf;

    public zzgad zzb(String requestKey, String adUnit) {
        return new zzgad();
    }

    public zzgbp zzh(String adUnit) {
        return zzgbp.zza;
    }
}
