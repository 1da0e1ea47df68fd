// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzko {
    public int zzC;
    public int zzD;
    public boolean zzE;
    public int zzF;
    public zzly zzac;
    public int zzad;
    public long zzae;
    public Object zzn;
    public List<Object> zzo;
    public zzos zzr;

    public void zzal(zzly info, int reason, int f, boolean z, int d, long position, int i) {
    }
}
