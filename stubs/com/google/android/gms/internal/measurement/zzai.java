// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.zzvs;

import java.util.List;

public class zzai extends zzap {
    public zzap zza(zzvs runtime, List<zzap> args) {
        return null;
    }
}
