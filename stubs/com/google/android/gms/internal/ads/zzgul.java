// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

public class zzgul {
    public static zzgzp zzd() {
        return null;
    }

    public static void zzi(zzgul format, zzguo params) {
    }

    public static void zzj(zzgul format, int keySize) {
    }

    public int zza() {
        return 0;
    }

    public int zzc() {
        return 0;
    }

    public zzguo zzh() {
        return null;
    }
}
