// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.Future;

public class zzddm extends zzdgl {
    public Clock zzc;
    public long zzd;
    public long zze;
    public boolean zzf;
    public Future zzg;

    public void zze(long delay) {
    }
}
