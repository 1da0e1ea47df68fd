/*
 * Long-pressing the 8 key calls the keypad controller's callSpeedDial with "8". Returning true
 * consumes the long press.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class SpeedDialEightLongClickListener implements View.OnLongClickListener {
    public final KeypadController controller;

    public SpeedDialEightLongClickListener(KeypadController keypadController) {
        this.controller = keypadController;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View it) {
        this.controller.callSpeedDial("8");
        return true;
    }
}
