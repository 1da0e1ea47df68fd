/*
 * Closes the given bottom sheet dialog when the attached view is clicked. Each listener instance
 * is bound to exactly one dialog.
 */
package defpackage;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogClickListener implements android.view.View.OnClickListener
{
    public final BottomSheetDialog dialog;

    public DismissDialogClickListener(BottomSheetDialog bottomsheetdialog)
    {
        dialog = bottomsheetdialog;
    }

    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
