// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.ads.internal.client;

public class zzba {
    public static final zzba zza = new zzba();
    public final zzba zzd = this;

    // Every flag is off.
    public Object zza(Object flag) {
        return Boolean.FALSE;
    }
}
