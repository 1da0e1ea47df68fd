/*
 * Handles a failed consent info update by ignoring the FormError and still calling loadForm1 on
 * the splash activity, so a failed update takes the same path as a successful one.
 */
package com.beltavel.colorcallerscreen.AM_SplashData;

import com.google.android.ump.ConsentInformation$OnConsentInfoUpdateFailureListener;
import com.google.android.ump.FormError;

public final class AM_SplashScreenActivity$3 implements ConsentInformation$OnConsentInfoUpdateFailureListener {
    public final AM_SplashScreenActivity activity;

    public AM_SplashScreenActivity$3(AM_SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        activity.loadForm1();
    }
}
