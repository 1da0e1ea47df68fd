/*
 * Long-pressing the 3 key asks the keypad controller to dial speed-dial slot "3".
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class SpeedDial3LongClickListener implements View.OnLongClickListener {

    public final KeypadController controller;

    public SpeedDial3LongClickListener(final KeypadController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onLongClick(final View v) {
        this.controller.callSpeedDial("3");
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
