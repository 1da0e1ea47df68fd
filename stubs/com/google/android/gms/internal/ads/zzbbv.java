// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbbv {
    public zzbbv zza;
    public boolean zzb;

    public void zzj(Object request) throws RemoteException {
    }

    public void zzi(int value) {
    }

    public void zzg(Object value) {
    }

    public void zzh$2() {
    }

    public void zzf() {
    }
}
