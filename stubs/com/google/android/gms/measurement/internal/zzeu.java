// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.measurement.internal;

public class zzeu {
    public zzes zzd;
    public zzes zze;
    public zzes zzf;
    public zzes zzg;
    public zzes zzh;
    public zzes zzi;
    public zzes zzj;
    public zzes zzk;
    public zzes zzl;
}
