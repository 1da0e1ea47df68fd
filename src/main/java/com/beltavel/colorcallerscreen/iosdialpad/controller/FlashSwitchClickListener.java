/*
 * Same toggle as FlashClickListener, but attached to the switch itself, so a tap on either the row
 * or the switch leaves "flash", "led_flash" and the switch's checked state in agreement.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.utils.FlashLight;
import com.beltavel.colorcallerscreen.CallerId.utils.PreferenceUtils;

public final class FlashSwitchClickListener implements View.OnClickListener {
    private final SettingController controller;

    public FlashSwitchClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // The tapped switch has already flipped itself before this runs; setChecked then sets it
        // from the stored value, so the switch always ends up matching the preference.
        if (controller.mPreference.getBoolean("flash", false)) {
            controller.mPreference.setBoolean("flash", false);
            controller.switchFlash.setChecked(false);
            PreferenceUtils instance = PreferenceUtils.getInstance();
            instance.editor.putBoolean("led_flash", false);
            instance.editor.commit();
        } else {
            controller.mPreference.setBoolean("flash", true);
            controller.switchFlash.setChecked(true);
            PreferenceUtils instance = PreferenceUtils.getInstance();
            instance.editor.putBoolean("led_flash", true);
            instance.editor.commit();
            // Blinks once, only on the off-to-on change.
            FlashLight flashLight = FlashLight.get(this.controller.activity);
            flashLight.blink(1);
        }
    }
}
