package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

import com.google.android.exoplayer2.drm.DefaultDrmSession$$ExternalSyntheticLambda2;
import com.pesonal.adsdk.AppManage;

/**
 * The click calls show_INTERSTIAL and nothing else. Further work is left to its callback.
 */
public final class DarkThemeClickListener implements View.OnClickListener {
    private final SettingController controller;

    public DarkThemeClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        AppManage.getInstance(this.controller.activity).show_INTERSTIAL(new DefaultDrmSession$$ExternalSyntheticLambda2(this), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }
}
