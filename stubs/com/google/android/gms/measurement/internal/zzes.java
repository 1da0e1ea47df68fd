// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.measurement.internal;

public class zzes {
    public void zza(String message) {
    }

    public void zzb$1(Object arg, String message) {
    }

    public void zzc(Object arg1, Object arg2, String message) {
    }

    public void zzd(String message, Object arg1, Object arg2, Object arg3) {
    }
}
