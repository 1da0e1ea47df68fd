// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbgc {
    public static final zzbhy zzbD = new zzbhy();
    public static final zzbhy zzbM = new zzbhy();
    public static final zzbhy zzcq = new zzbhy();
    public static final zzbhy zzkF = new zzbhy();
    public static final zzbhy zzkr = new zzbhy();

    public static void zza(Context context) {
    }
}
