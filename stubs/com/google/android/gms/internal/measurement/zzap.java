// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.internal.measurement;

public class zzap {
    public static final zzap zzk = new zzap();
    public static final zzap zzl = new zzap();

    public String zzi() {
        return null;
    }
}
