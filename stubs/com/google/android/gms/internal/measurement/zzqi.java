// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.internal.measurement;

public class zzqi {
    public static final zzqi zza_5 = new zzqi();
    public final zzqi zzb = this;

    public Object zza() {
        return new zzqj();
    }
}
