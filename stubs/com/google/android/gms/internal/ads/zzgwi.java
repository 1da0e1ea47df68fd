// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

public class zzgwi {
    public static zzgwi zzd() {
        return null;
    }

    public static zzgwi zze(zzgyl value, zzgzf registry) throws zzhag {
        return null;
    }

    public int zza() {
        return 0;
    }

    public zzgyl zzau() {
        return null;
    }
}
