/*
 * Click listener for a dialog button. It passes the stored activity and the fixed package and
 * activity class names below to Helper.autoStart, then dismisses the dialog. If the helper throws,
 * the dialog stays open.
 */
package defpackage;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beltavel.colorcallerscreen.CallerId.utils.Helper;

public final class VivoAutoStartClickListener implements View.OnClickListener {
    public final Activity activity;
    public final MaterialDialog dialog;

    public VivoAutoStartClickListener(Activity activity, MaterialDialog materialDialog) {
        this.activity = activity;
        this.dialog = materialDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Helper.autoStart(this.activity, "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        this.dialog.dismiss();
    }
}
