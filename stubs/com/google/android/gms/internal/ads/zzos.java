// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class zzos {
    public SparseArray zze;

    public zzmq zzac() {
        return new zzmq();
    }

    public void zzY(zzmq info, int eventId, Object event) {
    }
}
