/*
 * Handles the set-as-default choice in the preview dialog. It stops the video player and the
 * flash, then either asks the user to make the app the default or opens the contact list to assign
 * the video.
 */
package defpackage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.utils.Utility;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ContactListActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;

public final class SetVideoDefaultClickListener implements View.OnClickListener {
    public final AM_PreviewSetActivity activity;
    public final Dialog dialog;

    public SetVideoDefaultClickListener(AM_PreviewSetActivity previewSetActivity, Dialog dialog) {
        this.activity = previewSetActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AM_PreviewSetActivity activity = this.activity;
        activity.videoView.releasePlayer();
        activity.FlashOff();
        // Without default status only the default-app dialog opens; with it, the contact list gets
        // the video path as "SetVideoURI" and returns its result on the activity's requestCode.
        if (!Utility.isAppDefaultSet(activity)) {
            Utility.openDefaultAppDialog(activity);
        } else {
            activity.FlashOff();
            activity.startActivityForResult(new Intent(activity, AM_ContactListActivity.class).putExtra("SetVideoURI", activity.videoPath), activity.requestCode);
        }
        // The dialog is dismissed on both paths.
        this.dialog.dismiss();
    }
}
