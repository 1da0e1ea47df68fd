/*
 * Click handler for a dialog about auto-start. When the manufacturer is OPPO, it opens a startup
 * activity in the com.coloros.safecenter package; on every device it then dismisses the dialog.
 */
package defpackage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class OppoAutostartClickListener implements View.OnClickListener {
    public final Activity $activity;
    public final MaterialDialog $dialog;

    public OppoAutostartClickListener(Activity activity, MaterialDialog materialDialog) {
        this.$activity = activity;
        this.$dialog = materialDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // The check is an exact, case-sensitive match on Build.MANUFACTURER. Any other value goes
        // straight to dismissing the dialog.
        if (Build.MANUFACTURER.equals("OPPO")) {
            Intent intent = new Intent().setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.FakeActivity"));
            Activity context = this.$activity;
            context.startActivity(intent);
        }
        // This runs on both paths, so the dialog closes whether or not the other screen was
        // opened.
        this.$dialog.dismiss();
    }
}
