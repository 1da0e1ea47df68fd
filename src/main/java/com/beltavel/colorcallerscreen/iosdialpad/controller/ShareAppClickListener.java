/*
 * Passes the row's tap to AppUtils.shareApp, with the controller's shared activity as context.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.utils.AppUtils;

public final class ShareAppClickListener implements View.OnClickListener {
    private final SettingController controller;

    public ShareAppClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.shareApp(this.controller.activity);
    }
}
