/*
 * Bridges a successful consent info update back to the splash screen by calling its loadForm1, so
 * the consent form step starts once the update succeeds.
 */
package com.beltavel.colorcallerscreen.AM_SplashData;

import com.google.android.ump.ConsentInformation$OnConsentInfoUpdateSuccessListener;

public final class AM_SplashScreenActivity$2 implements ConsentInformation$OnConsentInfoUpdateSuccessListener {
    public final AM_SplashScreenActivity activity;

    public AM_SplashScreenActivity$2(AM_SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        activity.loadForm1();
    }
}
