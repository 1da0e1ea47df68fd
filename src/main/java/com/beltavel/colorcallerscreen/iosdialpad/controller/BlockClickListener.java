/*
 * Opens the block list screen from its settings row, with the launch handed to
 * AppManage.show_INTERSTIAL as a callback.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.content.Intent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;
import com.pesonal.adsdk.AppManage;

public final class BlockClickListener implements View.OnClickListener {
    private final SettingController controller;

    public BlockClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // The activity starts only when show_INTERSTIAL runs the callback; the other three
        // arguments are AppManage's own counter and id fields, passed through unchanged.
        AppManage.getInstance(this.controller.activity).show_INTERSTIAL(() -> controller.activity.startActivity(new Intent(controller.activity, AM_BlockListActivity.class)), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }
}
