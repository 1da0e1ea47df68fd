package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

/**
 * Long-pressing the 5 key dials speed-dial slot "5", like the other digit keys; returning true
 * consumes the press so no click follows.
 */
public final class Digit5LongClickListener implements View.OnLongClickListener {
    public final KeypadController controller;

    public Digit5LongClickListener(KeypadController keypadController) {
        this.controller = keypadController;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.controller.callSpeedDial("5");
        return true;
    }
}
