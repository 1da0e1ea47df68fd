/*
 * A long press dials speed dial slot "1" through the keypad controller; returning true consumes
 * the press, so no ordinary click follows.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class SpeedDialLongClickListener implements View.OnLongClickListener {
    public final KeypadController controller;

    public SpeedDialLongClickListener(KeypadController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onLongClick(View view) {
        controller.callSpeedDial("1");
        return true;
    }
}
