/*
 * Same toggle as PostCallScreenClickListener, attached to the switch itself, so the row and the
 * switch give the same result.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

public final class PostCallScreenSwitchClickListener implements View.OnClickListener {
    private final SettingController controller;

    public PostCallScreenSwitchClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {

        // The switch has already flipped itself on tap; setting it from the stored value keeps it
        // and the preference matched.
        if (controller.mPreference.getBoolean("PostCallScreen", true)) {
            controller.switchPostCallScreen.setChecked(false);
            controller.mPreference.setBoolean("PostCallScreen", false);
        } else {
            controller.switchPostCallScreen.setChecked(true);
            controller.mPreference.setBoolean("PostCallScreen", true);
        }

    }
}
