// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.ads.zzeci;

public class zzij extends zzeci {
    public void zzg() {
    }

    public void zza$2() {
    }
}
