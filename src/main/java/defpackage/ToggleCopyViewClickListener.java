/*
 * Shows the copy/paste popup on the dialpad. The copy option and its divider appear only when a
 * number has been entered, while the popup itself is always made visible.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class ToggleCopyViewClickListener implements android.view.View.OnClickListener
{
    public final KeypadController keypadController;

    public ToggleCopyViewClickListener(KeypadController keypadcontroller)
    {
        keypadController = keypadcontroller;
    }

    public final void onClick(View view)
    {
        KeypadController keypadcontroller = keypadController;
        // The text is checked on every click, so the copy row always follows the number's current
        // state.
        if(keypadcontroller.textViewPhoneNumber.getText().toString().equals(""))
        {
            keypadcontroller.loutCopy.setVisibility(View.GONE);
            keypadcontroller.dividerView.setVisibility(View.GONE);
        } else
        {
            keypadcontroller.loutCopy.setVisibility(View.VISIBLE);
            keypadcontroller.dividerView.setVisibility(View.VISIBLE);
        }
        keypadcontroller.shapeView.setVisibility(View.VISIBLE);
    }
}
