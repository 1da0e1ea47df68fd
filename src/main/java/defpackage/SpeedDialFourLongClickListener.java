/*
 * Long-pressing the 4 key calls the keypad controller's callSpeedDial with "4". Returning true
 * consumes the long press.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class SpeedDialFourLongClickListener implements View.OnLongClickListener {
    public final KeypadController controller;

    public SpeedDialFourLongClickListener(KeypadController keypadController) {
        this.controller = keypadController;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View it) {
        this.controller.callSpeedDial("4");
        return true;
    }
}
