/*
 * Click listener for one option in a BottomSheetDialog. It passes its fixed string to the listener
 * and then dismisses the sheet. The constructor takes a CallDisconnectStringListener and stores it
 * as a DialogUtils.GetStringInterface.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class StringDialogClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final DialogUtils.GetStringInterface listener;
    public final String value;

    public StringDialogClickListener(CallDisconnectStringListener callDisconnectStringListener, String value, BottomSheetDialog bottomSheetDialog) {
        this.listener = callDisconnectStringListener;
        this.value = value;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The listener is called before dismiss, so a throw from onString leaves the sheet open.
        this.listener.onString(this.value);
        this.dialog.dismiss();
    }
}
