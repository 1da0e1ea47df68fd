/*
 * Closes a bottom-sheet list dialog without a selection and tells the caller through its position
 * callback.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCancelListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final DialogUtils.GetPositionListener listener;

    public BottomSheetCancelListener(BottomSheetDialog bottomSheetDialog, DialogUtils.GetPositionListener getPositionListener) {
        this.dialog = bottomSheetDialog;
        this.listener = getPositionListener;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.GetPositionListener getPositionListener = this.listener;
        // The sheet is dismissed before the callback runs, and -100 lies below the non-negative
        // row positions reported for a pick, so callers can tell a cancel apart.
        this.dialog.dismiss();
        getPositionListener.onPosition(-100);
    }
}
