/*
 * Runs on a button click to close a MaterialDialog and then end the activity that showed it.
 */
package defpackage;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

// Closes the dialog and finishes the activity.
public final class DialogDismissListener2 implements View.OnClickListener {
    public final MaterialDialog dialog;
    public final Activity activity;
    public DialogDismissListener2(Activity activity, MaterialDialog materialDialog) {
        this.dialog = materialDialog;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The dialog is dismissed first, so it is not left attached to a finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
