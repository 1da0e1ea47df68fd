// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.ads.internal;

public class zzt {
    public static final zzt zza = new zzt();
    public zzt zzh;
    public String zze;

    public zzt zzi() {
        return this;
    }

    public zzt zzh() {
        return this;
    }

    public void zzw(String event, Throwable error) {
    }
}
