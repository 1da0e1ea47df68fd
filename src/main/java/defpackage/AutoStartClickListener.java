/*
 * Click handler for a dialog button: it calls Helper.autoStart with a fixed package name and
 * activity class name taken from the activity it holds, then closes the dialog.
 */
package defpackage;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beltavel.colorcallerscreen.CallerId.utils.Helper;

public final class AutoStartClickListener implements View.OnClickListener {
    public final Activity activity;
    public final MaterialDialog dialog;

    public AutoStartClickListener(Activity activity2, MaterialDialog materialDialog) {
        this.activity = activity2;
        this.dialog = materialDialog;
    }

    public final void onClick(View view) {
        // The activity is opened before the dialog is dismissed, and the dialog is dismissed
        // whatever autoStart does, as long as it returns normally.
        Helper.autoStart(this.activity, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        this.dialog.dismiss();
    }
}
