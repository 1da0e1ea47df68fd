/*
 * Appends the hash character to the keypad's current number on each click of the bound key,
 * through the shared KeypadController.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class HashKeyClickListener implements android.view.View.OnClickListener
{
    public final KeypadController keypadController;

    public HashKeyClickListener(KeypadController keypadcontroller)
    {
        keypadController = keypadcontroller;
    }

    public final void onClick(View view)
    {
        keypadController.appendNumber("#");
    }
}
