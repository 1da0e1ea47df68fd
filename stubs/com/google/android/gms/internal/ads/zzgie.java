// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

public class zzgie {
    public static Object zzc;

    public static Object zzf(Object hashType) {
        return null;
    }

    public static Object zzg(Object prefix) {
        return null;
    }

    public static zzguo zzh(zzghz params) {
        return null;
    }

    public static Object zzi(Object variant) {
        return null;
    }
}
