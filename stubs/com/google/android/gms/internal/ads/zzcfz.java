// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

public class zzcfz implements zzcfq {
    public boolean zzh;

    public void zzJ() {
    }

    public void zzK(String event, String... params) {
    }

    public void zze() {
    }

    public void zzf() {
    }
}
