// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.internal.measurement;

public class zzos {
    public static final zzos zza_5 = new zzos();
    public final zzos zzb = this;

    public Object zza() {
        return new zzot();
    }
}
