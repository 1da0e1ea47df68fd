// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.internal.measurement;

public class zzrg {
    public static final zzrg zza_5 = new zzrg();
    public final zzrg zzb = this;

    public Object zza() {
        return new zzrh();
    }
}
