/*
 * Opens the fake call settings screen from its row; the launch runs inside the callback passed to
 * AppManage.show_INTERSTIAL.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.content.Intent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FakeCallSettingActivity;
import com.pesonal.adsdk.AppManage;

public final class FakeCallClickListener implements View.OnClickListener {
    private final SettingController controller;

    public FakeCallClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // Nothing starts until show_INTERSTIAL runs the lambda; the counter and the two id fields
        // come straight from AppManage and are not changed here.
        AppManage.getInstance(this.controller.activity).show_INTERSTIAL(() -> controller.activity.startActivity(new Intent(controller.activity, AM_FakeCallSettingActivity.class)), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }

}
