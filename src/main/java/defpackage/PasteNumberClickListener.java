/*
 * Pastes the clipboard's first item into the dialpad. Each character passes through
 * KeypadController.letterToInt, the result is shown as the phone number, a search runs on it, and
 * the clear button and the contact-name line are revealed.
 */
package defpackage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;

public final class PasteNumberClickListener implements android.view.View.OnClickListener
{
    public final KeypadController keypadController;

    public PasteNumberClickListener(KeypadController keypadcontroller)
    {
        keypadController = keypadcontroller;
    }

    public final void onClick(View view)
    {
        KeypadController keypadcontroller = keypadController;
        // The copy/paste popup is hidden first, so it closes even if the paste then fails.
        keypadcontroller.shapeView.setVisibility(View.GONE);
        try
        {
            android.content.ClipboardManager clipboardmanager = (ClipboardManager)keypadcontroller.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // With an empty clipboard, getPrimaryClip can return null. The exception that follows
            // is caught below and only logged, and the number field is left unchanged.
            ClipData.Item item = clipboardmanager.getPrimaryClip().getItemAt(0);
            if(item.getText() != null)
            {
                String s = item.getText().toString();
                StringBuilder stringbuilder = new StringBuilder();
                for(int i = 0; i < s.length(); i++)
                    stringbuilder.append(KeypadController.letterToInt(String.valueOf(s.charAt(i))));

                String number = stringbuilder.toString();
                keypadcontroller.shapeView.setVisibility(View.GONE);
                keypadcontroller.textViewPhoneNumber.setText(number);
                keypadcontroller.search(number);
                keypadcontroller.loutClear.setVisibility(View.VISIBLE);
                keypadcontroller.txtDialContactName.setVisibility(View.VISIBLE);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
