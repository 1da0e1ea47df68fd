/*
 * Cancels the reminder bottom sheet. The sheet is dismissed first, and then the position listener
 * receives the fixed value -100.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ReminderCancelClickListener implements android.view.View.OnClickListener
{
    public final BottomSheetDialog dialog;
    public final DialogUtils.GetPositionListener listener;

    public ReminderCancelClickListener(BottomSheetDialog bottomsheetdialog, DialogUtils.GetPositionListener positionlistener)
    {
        dialog = bottomsheetdialog;
        listener = positionlistener;
    }

    public final void onClick(View view)
    {
        dialog.dismiss();
        // Called after the dismissal, so the listener runs with the sheet already closed.
        listener.onPosition(-100);
    }
}
