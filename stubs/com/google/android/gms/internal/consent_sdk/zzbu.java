// Stand-in for the consent SDK's form view. It stays empty: there is no form server to load a
// form from.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class zzbu extends View {
    public final Handler zza = new Handler(Looper.getMainLooper());
    public zzca zzb;

    public zzbu(Context context) {
        super(context);
    }

    // Passes an event to the form; the empty form has no use for it.
    public void zzd(String event, String args) {
    }
}
