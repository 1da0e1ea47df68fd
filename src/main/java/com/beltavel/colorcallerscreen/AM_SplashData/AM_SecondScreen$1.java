/*
 * Click listener for the second intro screen's button. Each tap asks AppManage to show the
 * interstitial with the main-click counter and the first AdMob and Facebook units, passing a
 * callback built from this listener.
 */
package com.beltavel.colorcallerscreen.AM_SplashData;

import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat$$ExternalSyntheticLambda0;

import com.pesonal.adsdk.AppManage;

/**
 * The second intro screen's button. The interstitial's callback, which starts AM_ThirdScreen from
 * this$0, is InputConnectionCompat$$ExternalSyntheticLambda0.
 */
public final class AM_SecondScreen$1 implements View.OnClickListener {
    /**
     * The screen whose context the ad call uses.
     */
    public final AM_SecondScreen this$0;

    public AM_SecondScreen$1(AM_SecondScreen screen) {
        this.this$0 = screen;
    }

    @Override
    public final void onClick(View view) {
        AppManage.getInstance(this$0).show_INTERSTIAL(new InputConnectionCompat$$ExternalSyntheticLambda0(this), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }
}
