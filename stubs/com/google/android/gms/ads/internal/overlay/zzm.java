// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.ads.internal.overlay;

import android.view.View;
import android.view.ViewGroup;

public class zzm {
    public ViewGroup zzl;
    public View zzf;

    public void zzw(boolean finish) {
    }
}
