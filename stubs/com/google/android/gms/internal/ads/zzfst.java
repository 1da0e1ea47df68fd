// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzfst {
    public static Object zzb(Context context, String name) {
        return null;
    }
}
