// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

public class zzgen {
    public static zzgen zzb(List futures) {
        return new zzgen();
    }

    public ListenableFuture zza(Object task, Executor executor) {
        return null;
    }
}
