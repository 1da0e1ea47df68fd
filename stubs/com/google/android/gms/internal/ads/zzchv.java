// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.zzu;
import com.google.android.ump.ConsentInformation$OnConsentInfoUpdateFailureListener;
import com.google.android.ump.ConsentInformation$OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.ConsentRequestParameters;

public class zzchv implements Runnable {
    private final Runnable update;

    public zzchv(zzu updater, Activity activity, ConsentRequestParameters params,
            ConsentInformation$OnConsentInfoUpdateSuccessListener success,
            ConsentInformation$OnConsentInfoUpdateFailureListener failure) {
        this.update = () -> updater.zza(activity, params, success, failure);
    }

    // The consent info update, done by the consent updater stand-in (there is no consent server:
    // it stores a status that needs no form and succeeds). It runs on the main thread.
    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(update);
    }
}
