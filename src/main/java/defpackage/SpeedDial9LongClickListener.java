/*
 * Long-pressing the 9 key asks the keypad controller to dial speed-dial slot "9".
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class SpeedDial9LongClickListener implements View.OnLongClickListener {

    public final KeypadController controller;

    public SpeedDial9LongClickListener(final KeypadController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onLongClick(final View v) {
        this.controller.callSpeedDial("9");
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
