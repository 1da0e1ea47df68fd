/*
 * Long-click listener that asks the keypad controller to call the speed-dial entry for "2".
 * Returning true consumes the long press, so no click follows it.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class SpeedDial2LongClickListener implements View.OnLongClickListener {
    public final KeypadController keypad;

    public SpeedDial2LongClickListener(KeypadController keypadController) {
        this.keypad = keypadController;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.keypad.callSpeedDial("2");
        return true;
    }
}
