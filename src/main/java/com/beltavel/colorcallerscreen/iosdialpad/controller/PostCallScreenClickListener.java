/*
 * Toggles the "PostCallScreen" preference from its settings row and moves the switch to match.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

public final class PostCallScreenClickListener implements View.OnClickListener {
    private final SettingController controller;

    public PostCallScreenClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {

        // A missing key counts as on, matching the default SettingController uses, so the first
        // tap turns the setting off.
        if (controller.mPreference.getBoolean("PostCallScreen", true)) {
            controller.switchPostCallScreen.setChecked(false);
            controller.mPreference.setBoolean("PostCallScreen", false);
        } else {
            controller.switchPostCallScreen.setChecked(true);
            controller.mPreference.setBoolean("PostCallScreen", true);
        }
    }
}
