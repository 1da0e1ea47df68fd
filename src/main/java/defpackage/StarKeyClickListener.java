/*
 * Click handler for the keypad's star key that appends "*" to the number being entered through
 * KeypadController; the clicked view is ignored.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class StarKeyClickListener implements View.OnClickListener {
    public final KeypadController keypadController;

    public StarKeyClickListener(KeypadController keypadController) {
        this.keypadController = keypadController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.keypadController.appendNumber("*");
    }
}
