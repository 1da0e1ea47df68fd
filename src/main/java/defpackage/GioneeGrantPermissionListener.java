/*
 * Keeps the activity and the dialog given at construction. On click, it passes the fixed package
 * and activity names to Helper and then closes the dialog.
 */
package defpackage;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beltavel.colorcallerscreen.CallerId.utils.Helper;

/**
 * Opens the Gionee auto-start manager through Helper.autoStart, then dismisses the dialog that
 * offered it.
 */
public final class GioneeGrantPermissionListener implements View.OnClickListener {
    public final Activity activity;
    public final MaterialDialog dialog;

    public GioneeGrantPermissionListener(Activity activity, MaterialDialog materialDialog) {
        this.activity = activity;
        this.dialog = materialDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Helper.autoStart(this.activity, "com.gionee.softmanager", "com.gionee.softmanager.MainActivity");
        // Dismissal follows the launch attempt, so the dialog closes after the helper returns.
        this.dialog.dismiss();
    }
}
