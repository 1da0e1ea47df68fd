// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class zzewr {
    public String zza;
    public Executor zzb;
    public zzepa zzd;
    public Config zzf_2;
    public zzdyk zzi;

    public Object zzg(String adapter, List bundles, Bundle extras, boolean a, boolean b) {
        return null;
    }

    public void zzi(ArrayList signals, Object adapters) {
    }

    public static class Config {
        public String zzf;
        public Request zzd;
    }

    public static class Request {
        public Bundle zzm;
    }
}
