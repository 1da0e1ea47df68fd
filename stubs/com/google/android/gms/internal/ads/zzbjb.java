// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

public class zzbjb {
    public zzbjb(int a, boolean b, int c, boolean d, int e, Object videoOptions, boolean f, int g, int h, boolean i, int j) {
    }
}
