/*
 * Validates the number typed into a dialog's text field when OK is tapped. A valid number goes to
 * the block-list callback; otherwise the dialog stays open with an error on the field.
 */
package defpackage;

import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PhoneNumberInputOkListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final TextInputLayout inputLayout;
    public final DialogUtils.GetStringInterface listener;
    public final TextInputEditText textInput;

    public PhoneNumberInputOkListener(TextInputEditText textInputEditText, TextInputLayout textInputLayout, AlertDialog alertDialog, BlockListStringListener blockListStringListener) {
        this.textInput = textInputEditText;
        this.inputLayout = textInputLayout;
        this.dialog = alertDialog;
        // The block-list listener is stored under the general string-callback type, so onClick
        // only needs onString.
        this.listener = blockListStringListener;
    }

    @Override
    public final void onClick(View view) {
        TextInputEditText textInputEditText = this.textInput;
        String obj = textInputEditText.getEditableText().toString();
        // Patterns.PHONE needs at least three characters that begin and end with a digit, so "123"
        // or "+1 555 0100" pass while "12" or "abc" fail.
        if (Patterns.PHONE.matcher(obj).matches()) {
            this.dialog.dismiss();
            this.listener.onString(obj);
            return;
        }
        this.inputLayout.setError("Please enter valid mobile number");
    }
}
