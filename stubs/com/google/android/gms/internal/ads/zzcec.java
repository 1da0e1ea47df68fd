// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

public class zzcec {
    public static void zze(String message) {
    }

    public static void zzh(String message, Throwable error) {
    }

    public static void zzk(String message, Throwable error) {
    }

    public static void zzl(String message, Throwable error) {
    }

    public static void zzm(int level) {
    }
}
