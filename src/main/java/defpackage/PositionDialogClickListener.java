/*
 * Click listener for one row of a MaterialDialog. It reports the row's position, fixed at
 * construction, to the GetPositionListener and then dismisses the dialog.
 */
package defpackage;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

public final class PositionDialogClickListener implements View.OnClickListener {
    public final MaterialDialog dialog;
    public final int position;
    public final DialogUtils.GetPositionListener listener;

    public PositionDialogClickListener(DialogUtils.GetPositionListener getPositionListener, int position, MaterialDialog materialDialog) {
        this.listener = getPositionListener;
        this.position = position;
        this.dialog = materialDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The callback runs before dismiss, so the dialog is still showing while it runs. If the
        // callback throws, the dialog stays open.
        this.listener.onPosition(this.position);
        this.dialog.dismiss();
    }
}
