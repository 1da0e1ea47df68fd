// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.zzeci;

public class zzge extends zzeci {
    public Context zze;
    public zzge zzk;
    public zzfj zzl;
    public zzeu zzm;
    public zzgb zzn;
    public zzlo zzp;
    public Object zzr;
    public zzin zzv;

    public static void zzP(Object component) {
    }

    public static void zzR(Object component) {
    }

    public zzge zzh() {
        return this;
    }

    public zzge zzt() {
        return this;
    }

    public String zzl() {
        return null;
    }

    public long zzi(String appId, Object flag) {
        return 0;
    }

    public Boolean zzk(String key) {
        return null;
    }

    public String zzB(String key) {
        return null;
    }

    public void zzh$8() {
    }

    public boolean zzJ() {
        return false;
    }

    public boolean zzI$1() {
        return false;
    }

    public void zzE(zzac property) {
    }
}
