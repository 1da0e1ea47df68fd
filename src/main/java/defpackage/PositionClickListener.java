/*
 * Used as the click listener for one row of a DialogUtils list dialog, with the row's position
 * fixed when the listener is made.
 */
package defpackage;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

// Reports the chosen position and closes the dialog.
public final class PositionClickListener implements View.OnClickListener {
    public final DialogUtils.GetPositionListener listener;
    public final int position;
    public final MaterialDialog dialog;
    public PositionClickListener(DialogUtils.GetPositionListener getPositionListener, int position, MaterialDialog materialDialog) {
        this.listener = getPositionListener;
        this.position = position;
        this.dialog = materialDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener runs before the dialog is dismissed, so its code still sees the dialog
        // showing.
        listener.onPosition(position);
        dialog.dismiss();
    }
}
