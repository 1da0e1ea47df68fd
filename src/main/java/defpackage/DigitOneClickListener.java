/*
 * Keypad handler for the "1" key: each tap appends the digit to the number held by a
 * KeypadController.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class DigitOneClickListener implements View.OnClickListener {
    public final KeypadController keypadController;

    public DigitOneClickListener(KeypadController keypadController2) {
        this.keypadController = keypadController2;
    }

    public final void onClick(View view) {
        // Every tap appends once, so two taps give "11"; this handler does nothing else with the
        // number.
        this.keypadController.appendNumber("1");
    }
}
