/*
 * Dialog button handler that calls Helper.showOnLock with the activity and then closes the dialog.
 */
package defpackage;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beltavel.colorcallerscreen.CallerId.utils.Helper;

public final class LockScreenDialogClickListener implements View.OnClickListener {

    public final Activity activity;
    public final MaterialDialog dialog;

    public LockScreenDialogClickListener(final Activity activity, final MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        Helper.showOnLock(this.activity);
        // The dialog is dismissed only after showOnLock returns, so an exception there leaves the
        // dialog open.
        this.dialog.dismiss();
    }
}
