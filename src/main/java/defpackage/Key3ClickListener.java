/*
 * Click listener that appends the digit 3 through the KeypadController's appendNumber, for
 * whichever view it is set on.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class Key3ClickListener implements View.OnClickListener {
    public final KeypadController controller;

    public Key3ClickListener(KeypadController controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.controller.appendNumber("3");
    }
}
