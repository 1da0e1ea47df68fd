/*
 * Dialog button handler that checks an EditText before passing on its text. Blank or
 * whitespace-only input sets an error on the field and returns without dismissing the dialog.
 * Otherwise the dialog is dismissed and the text, untrimmed, goes to the callback.
 */
package defpackage;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

public final class EditTextConfirmClickListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final DialogUtils.GetStringInterface getStringInterface;

    /**
     * The QuickResponseStringCallback is stored as the DialogUtils.GetStringInterface it
     * implements.
     */
    public EditTextConfirmClickListener(EditText editText, QuickResponseStringCallback quickResponseStringCallback) {
        this.editText = editText;
        this.getStringInterface = quickResponseStringCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.editText;
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text) || TextUtils.getTrimmedLength(text) == 0) {
            editText.setError("Please enter message");
            return;
        }
        dialogInterface.dismiss();
        this.getStringInterface.onString(text);
    }
}
