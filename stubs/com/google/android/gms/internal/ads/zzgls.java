// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import androidx.core.InstantAppHelper;

public class zzgls extends InstantAppHelper {
    public zzgly zza;
    public zzcpl zzb;
    public Integer zzd;

    public static zzgls zza(zzglx variant, zzcpl keyBytes, Integer idRequirement) {
        return null;
    }
}
