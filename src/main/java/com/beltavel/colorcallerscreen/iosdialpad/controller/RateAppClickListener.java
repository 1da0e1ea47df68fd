/*
 * Passes the row's tap to AppUtils.rateApp, with the controller's shared activity as context.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.utils.AppUtils;

public final class RateAppClickListener implements View.OnClickListener {
    private final SettingController controller;

    public RateAppClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.rateApp(this.controller.activity);
    }
}
