/*
 * Appends "5" to the number held by the keypad controller on each click of its key; the listener
 * keeps no state of its own.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class DialpadKey5ClickListener implements View.OnClickListener {
    public final KeypadController controller;

    public DialpadKey5ClickListener(KeypadController keypadController) {
        this.controller = keypadController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.appendNumber("5");
    }
}
