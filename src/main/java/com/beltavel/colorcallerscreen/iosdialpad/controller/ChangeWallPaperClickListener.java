package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayerImpl$$ExternalSyntheticLambda4;
import com.pesonal.adsdk.AppManage;

/**
 * The click does nothing but show_INTERSTIAL. Any further step rests on its callback.
 */
public final class ChangeWallPaperClickListener implements View.OnClickListener {
    private final SettingController controller;

    public ChangeWallPaperClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        AppManage.getInstance(this.controller.activity).show_INTERSTIAL(new ExoPlayerImpl$$ExternalSyntheticLambda4(2, this), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }
}
