// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbsr;

import java.util.ArrayList;
import java.util.List;

// The ads set-up state: one shared instance, whose set-up steps do nothing.
public class zzej {
    private static final zzej instance = new zzej();
    public final Object zzb = new Object();
    public final List<Object> zzc = new ArrayList<>();
    public boolean zzd;
    public boolean zze;
    public final Object zzf = new Object();
    public final zzej zzg = this;
    public final Object zzi = new Object();

    public static zzej zzf() {
        return instance;
    }

    public void zzA(Context context) throws RemoteException {
    }

    public void zze() {
    }

    public void zzz(Context context) {
    }

    public void zzs(zzei listener) throws RemoteException {
    }

    public void zzo(zzbsr factory) throws RemoteException {
    }
}
