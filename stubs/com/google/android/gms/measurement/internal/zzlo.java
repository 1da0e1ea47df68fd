// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzeci;
import com.google.android.gms.internal.measurement.zzcf;

public class zzlo extends zzeci {
    public void zzQ(zzcf receiver, boolean enabled) {
    }

    public long zzm() {
        return 0;
    }

    public zzaw zzz(String name, Bundle params, String origin, long time, boolean check) {
        return null;
    }
}
