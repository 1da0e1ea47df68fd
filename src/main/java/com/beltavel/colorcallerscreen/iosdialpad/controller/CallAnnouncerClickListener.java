/*
 * Handles a tap on the call announcer row by giving AppManage.show_INTERSTIAL a callback object
 * built from 1 and this listener.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

import com.beltavel.colorcallerscreen.AM_SplashData.AM_SplashScreenActivity$7$$ExternalSyntheticLambda0;
import com.pesonal.adsdk.AppManage;

public final class CallAnnouncerClickListener implements View.OnClickListener {
    /**
     * Public, unlike the same field in the other row listeners, so code outside this class can
     * reach the controller through a listener instance.
     */
    public final SettingController controller;

    public CallAnnouncerClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        AppManage.getInstance(this.controller.activity).show_INTERSTIAL(new AM_SplashScreenActivity$7$$ExternalSyntheticLambda0(1, this), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }
}
