// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

public class zzgwf {
    public static zzgzp zzc() {
        return null;
    }

    public static void zzh(zzgwf key, zzgyl value) {
    }

    public static zzgwf zze(zzgyl value, zzgzf registry) throws zzhag {
        return null;
    }

    public int zza() {
        return 0;
    }

    public zzgyl zzf() {
        return null;
    }

    public zzgyl zzau() {
        return null;
    }
}
