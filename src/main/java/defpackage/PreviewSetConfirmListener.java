/*
 * Confirm-button handler for the preview dialog. It stops the preview player and sets the
 * "checkAllConService" preference. If the app is not the default, it opens the dialog for choosing
 * the default app. Otherwise it turns the flash off, saves the preview, returns RESULT_OK and
 * closes the screen.
 */
package defpackage;

import android.app.Dialog;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.utils.Utility;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;

public final class PreviewSetConfirmListener implements View.OnClickListener {
    public final AM_PreviewSetActivity activity;
    public final Dialog dialog;

    public PreviewSetConfirmListener(AM_PreviewSetActivity aM_PreviewSetActivity, Dialog dialog2) {
        this.activity = aM_PreviewSetActivity;
        this.dialog = dialog2;
    }

    public final void onClick(View view) {
        AM_PreviewSetActivity aM_PreviewSetActivity = this.activity;
        // The player is released before either branch, so the preview stops even when the screen
        // stays open for the default-app dialog.
        aM_PreviewSetActivity.videoView.releasePlayer();
        aM_PreviewSetActivity.mPreference.setBoolean("checkAllConService", true);
        // When the app is not the default, the activity stays open and returns no result.
        if (!Utility.isAppDefaultSet(aM_PreviewSetActivity)) {
            Utility.openDefaultAppDialog(aM_PreviewSetActivity);
        } else {
            aM_PreviewSetActivity.FlashOff();
            aM_PreviewSetActivity.DonePreview();
            // -1 is Activity.RESULT_OK, telling the caller the preview was applied.
            aM_PreviewSetActivity.setResult(-1);
            aM_PreviewSetActivity.finish();
        }
        // The dialog is dismissed in both branches, after the activity may already be finishing.
        this.dialog.dismiss();
    }
}
