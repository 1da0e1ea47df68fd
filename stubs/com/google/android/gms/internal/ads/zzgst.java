// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

public class zzgst {
    public static zzgzp zza$1() {
        return null;
    }

    public static zzgst zzd(zzgyl value, zzgzf registry) throws zzhag {
        return null;
    }

    public static void zzg(zzgst format, zzgsz ctrFormat) {
    }

    public static void zzh(zzgst format, zzgul hmacFormat) {
    }

    public zzgsz zze() {
        return null;
    }

    public zzgul zzf() {
        return null;
    }

    public zzgyl zzau() {
        return null;
    }
}
