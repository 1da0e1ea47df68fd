// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzepe {
    public Object zzb;
    public Object zzc;
    public boolean zzd;

    public zzepe(String name, Object adapter, Object config, boolean flag, Bundle extras) {
    }
}
