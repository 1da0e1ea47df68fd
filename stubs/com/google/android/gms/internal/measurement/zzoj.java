// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.internal.measurement;

public class zzoj {
    public static final zzoj zza_5 = new zzoj();

    public zzoj zza() {
        return this;
    }

    public Object zzq() {
        return null;
    }
}
