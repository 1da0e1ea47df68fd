// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

public class zzgox extends zzgpc {
    public String zza;
    public zzgyl zzc;
    public Object zze;
    public Integer zzf;

    public static zzgox zza(String typeUrl, zzgyl value, int keyMaterialType, Object prefix, Integer idRequirement) {
        return null;
    }
}
