// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import android.os.ConditionVariable;

public class zzavd {
    public static final ConditionVariable zzc = new ConditionVariable();
    public static Object zza;
    public Boolean zzb;
    public zzawj zze;
}
