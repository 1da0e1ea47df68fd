// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.ads.zzeci;

public class zzfj extends zzeci {
    public zzfj zzn;
    public zzfj zzo;
    public String zzv;
    public boolean zzw;
    public long zzx;

    public void zzg() {
    }

    public boolean zzb() {
        return false;
    }

    public void zza(boolean value) {
    }

    public long zza() {
        return 0;
    }

    public void zzb(long value) {
    }
}
