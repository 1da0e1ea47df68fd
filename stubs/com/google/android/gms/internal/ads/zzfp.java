// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

public class zzfp {
    public int zze;
    public int zzf;

    public int zzm() {
        return 0;
    }

    public int zzq() {
        return 0;
    }

    public int zzg() {
        return 0;
    }

    public void zzK(int position) {
    }

    public void zzL(int count) {
    }
}
