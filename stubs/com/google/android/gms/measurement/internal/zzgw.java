// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.measurement.internal;

public class zzgw {
    public zzgw zza;

    public void zzA() {
    }

    public void zzL(zzq app) {
    }
}
