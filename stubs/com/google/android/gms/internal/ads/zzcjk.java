// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzm;

public class zzcjk {
    public zzm zzL() {
        return null;
    }

    public void zzab() {
    }

    public void zzaf() {
    }

    public void zzaw(String event, zzbng handler) {
    }

    public void destroy() {
    }
}
