/*
 * Click handler for a dialog button that dismisses the dialog and opens the system app-details
 * settings screen for this app.
 */
package defpackage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class AppSettingsDialogClickListener implements View.OnClickListener {

    public final Activity activity;
    public final MaterialDialog dialog;

    public AppSettingsDialogClickListener(final Activity activity, final MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        final Activity activity = this.activity;
        // A "package" URI carrying the app's own package name makes the settings screen show this
        // app.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        dialog.dismiss();
        // Request code 1010 is what the activity's onActivityResult must match to react when the
        // user returns.
        activity.startActivityForResult(intent, 1010);
    }
}
