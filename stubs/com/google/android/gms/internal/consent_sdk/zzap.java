// Stand-in for the consent SDK's storage: the preferences that hold the consent status (zzc) and
// the keys it wrote to the app's default preferences (zzd).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

public final class zzap {
    public final Context zzb;
    public final SharedPreferences zzc;
    public final HashSet<String> zzd = new HashSet<>();

    public zzap(Context application) {
        this.zzb = application;
        this.zzc = application.getSharedPreferences(application.getPackageName() + "_consent", Context.MODE_PRIVATE);
    }
}
