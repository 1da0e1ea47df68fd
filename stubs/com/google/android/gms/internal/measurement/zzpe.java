// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.internal.measurement;

public class zzpe {
    public static final zzpe zza_5 = new zzpe();
    public final zzpe zzb = this;

    public Object zza() {
        return new zzpf();
    }
}
