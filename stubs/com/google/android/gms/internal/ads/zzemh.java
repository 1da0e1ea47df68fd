// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.Clock;

public class zzemh {
    public Clock zza;
    public long zzh;
    public long zzi;
}
