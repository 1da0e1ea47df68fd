/*
 * Click listener that appends the digit "9" to the keypad controller's number on each tap; the
 * clicked view is not used.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class KeypadNineClickListener implements View.OnClickListener {
    public final KeypadController keypad;

    public KeypadNineClickListener(KeypadController keypadController) {
        this.keypad = keypadController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.keypad.appendNumber("9");
    }
}
