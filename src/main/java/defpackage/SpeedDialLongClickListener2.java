/*
 * Long-press handler for speed dial slot "7": it asks the keypad controller to call that slot and
 * returns true, so the long press counts as handled.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class SpeedDialLongClickListener2 implements View.OnLongClickListener {
    public final KeypadController controller;

    public SpeedDialLongClickListener2(KeypadController keypadController) {
        this.controller = keypadController;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.controller.callSpeedDial("7");
        return true;
    }
}
