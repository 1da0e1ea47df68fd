package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayerImpl$$ExternalSyntheticLambda5;
import com.pesonal.adsdk.AppManage;

/**
 * Only show_INTERSTIAL is called. Further work is left to the callback passed in.
 */
public final class ChangeButtonClickListener implements View.OnClickListener {
    private final SettingController controller;

    public ChangeButtonClickListener(SettingController controller) {
        this.controller = controller;
    }


    @Override
    public final void onClick(View view) {
        AppManage.getInstance(this.controller.activity).show_INTERSTIAL(new ExoPlayerImpl$$ExternalSyntheticLambda5(this), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }
}
