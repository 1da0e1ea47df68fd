// Stand-in for the consent SDK's consent info updater. There is no consent server: an update
// stores status 1 (consent not required), makes a form source available and reports success.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation$OnConsentInfoUpdateFailureListener;
import com.google.android.ump.ConsentInformation$OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.Executor;

public final class zzu {
    // Runs an update; the stand-in runs it on the main thread, after the caller returns.
    public final Executor zzd;
    private final zzap storage;
    private final zzbn formLoader;

    public zzu(zzap storage, zzbn formLoader) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.zzd = mainHandler::post;
        this.storage = storage;
        this.formLoader = formLoader;
    }

    // The update itself, run through zzd.
    public void zza(Activity activity, ConsentRequestParameters params,
                    ConsentInformation$OnConsentInfoUpdateSuccessListener successListener,
                    ConsentInformation$OnConsentInfoUpdateFailureListener failureListener) {
        storage.zzc.edit().putInt("consent_status", 1).apply();
        formLoader.zzc.set(new zzbp());
        successListener.onConsentInfoUpdateSuccess();
    }
}
