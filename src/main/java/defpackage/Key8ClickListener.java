/*
 * Appends the digit 8 to the dialed number on each click. The number's state lives in the shared
 * KeypadController, not in this listener.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class Key8ClickListener implements android.view.View.OnClickListener
{
    public final KeypadController keypadController;

    public Key8ClickListener(KeypadController keypadcontroller)
    {
        keypadController = keypadcontroller;
    }

    public final void onClick(View view)
    {
        keypadController.appendNumber("8");
    }
}
