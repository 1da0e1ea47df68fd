/*
 * On click, hides the keypad controller's shapeView and passes the text of textViewPhoneNumber to
 * CopyPasteUtils.copyText under the label phoneNumber.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.KeypadController;
import com.beltavel.colorcallerscreen.iosdialpad.utils.CopyPasteUtils;

public final class CopyNumberClickListener implements View.OnClickListener {
    public final KeypadController controller;

    public CopyNumberClickListener(KeypadController controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KeypadController keypadController = this.controller;
        // shapeView is hidden before the copy, so it stays hidden even if copyText throws.
        keypadController.shapeView.setVisibility(View.GONE);
        CopyPasteUtils.copyText(keypadController.activity, "phoneNumber", keypadController.textViewPhoneNumber.getText().toString());
    }
}
