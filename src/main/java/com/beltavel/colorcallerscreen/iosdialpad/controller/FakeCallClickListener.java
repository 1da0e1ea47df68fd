package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayerImpl$$ExternalSyntheticLambda3;
import com.pesonal.adsdk.AppManage;

/**
 * Only calls show_INTERSTIAL. Further steps depend on the callback handed to it.
 */
public final class FakeCallClickListener implements View.OnClickListener {
    private final SettingController controller;

    public FakeCallClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        AppManage.getInstance(this.controller.activity).show_INTERSTIAL(new ExoPlayerImpl$$ExternalSyntheticLambda3(2, this), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }

}
