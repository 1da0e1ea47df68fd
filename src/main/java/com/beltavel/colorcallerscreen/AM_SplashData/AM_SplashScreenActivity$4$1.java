/*
 * Runs when the consent form dialog closes: it rereads the stored consent status and either starts
 * ads and leaves the splash, or loads the form again.
 */
package com.beltavel.colorcallerscreen.AM_SplashData;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentForm$OnConsentFormDismissedListener;

public final class AM_SplashScreenActivity$4$1 implements ConsentForm$OnConsentFormDismissedListener {
    public final AM_SplashScreenActivity activity;

    public AM_SplashScreenActivity$4$1(AM_SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed() {
        zzj info = this.activity.consentInformation;
        boolean requested;
        synchronized (info.zzd) {
            requested = info.zzf;
        }
        // The status is read only while the zzf flag is set and counts as 0 otherwise; only status
        // 3 goes on to initAdsAndStart, and any other value loops back to loadForm1 for a fresh
        // form.
        if ((requested ? info.zza.zzc.getInt("consent_status", 0) : 0) == 3) {
            AM_SplashScreenActivity.initAdsAndStart(this.activity);
        } else {
            this.activity.loadForm1();
        }
    }
}
