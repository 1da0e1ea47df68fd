// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

public class zzbhy {
    public static final zzbhy zza = new zzbhy();
    public static final zzbhy zzb = new zzbhy();

    // Every flag is off.
    public Object zze() {
        return Boolean.FALSE;
    }
}
