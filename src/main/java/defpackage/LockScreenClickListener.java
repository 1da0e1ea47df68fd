/*
 * Click listener for a dialog button. It calls Helper.showOnLock with the stored activity and then
 * dismisses the dialog, so if the helper throws, the dialog stays open.
 */
package defpackage;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beltavel.colorcallerscreen.CallerId.utils.Helper;

public final class LockScreenClickListener implements View.OnClickListener {
    public final Activity activity;
    public final MaterialDialog dialog;

    public LockScreenClickListener(Activity activity, MaterialDialog materialDialog) {
        this.activity = activity;
        this.dialog = materialDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Helper.showOnLock(this.activity);
        this.dialog.dismiss();
    }
}
