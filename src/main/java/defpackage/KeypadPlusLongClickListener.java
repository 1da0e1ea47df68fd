/*
 * Long-pressing its key appends "+" to the keypad's number through the controller. Returning true
 * consumes the long press.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class KeypadPlusLongClickListener implements View.OnLongClickListener {
    public final KeypadController controller;

    public KeypadPlusLongClickListener(KeypadController keypadController) {
        this.controller = keypadController;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View it) {
        this.controller.appendNumber("+");
        return true;
    }
}
