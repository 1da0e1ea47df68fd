// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.dynamic.ObjectWrapper;

public class zzbkx {
    public void zze(zzbu manager, ObjectWrapper view) throws RemoteException {
    }
}
