// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

import com.google.android.gms.internal.ads.zzeci;

public class zzjy extends zzeci {
    public zzek zzb;

    public static void zzo(zzjy service, ComponentName name) {
    }

    public void zzg() {
    }

    public boolean zzL() {
        return false;
    }

    public void zzP$1() {
    }

    public void zzQ$1() {
    }
}
