/*
 * Toggles the flash setting from its settings row, keeping three things matched: the "flash"
 * preference, the switch, and "led_flash" in PreferenceUtils.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.utils.FlashLight;
import com.beltavel.colorcallerscreen.CallerId.utils.PreferenceUtils;

public final class FlashClickListener implements View.OnClickListener {
    private final SettingController controller;

    public FlashClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // A missing key counts as off, so the first tap turns the flash on.
        if (controller.mPreference.getBoolean("flash", false)) {
            controller.mPreference.setBoolean("flash", false);
            controller.switchFlash.setChecked(false);
            PreferenceUtils instance = PreferenceUtils.getInstance();
            instance.editor.putBoolean("led_flash", false);
            // commit saves "led_flash" synchronously, before any blink starts.
            instance.editor.commit();

        } else {

            controller.mPreference.setBoolean("flash", true);
            controller.switchFlash.setChecked(true);
            PreferenceUtils instance = PreferenceUtils.getInstance();
            instance.editor.putBoolean("led_flash", true);
            instance.editor.commit();

            // Only when turning the setting on does the light blink, once, as a direct result of
            // the tap.
            FlashLight flashLight = FlashLight.get(controller.activity);
            flashLight.blink(1);
        }
    }
}
