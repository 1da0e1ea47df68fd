package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ColorCallPermissionActivity;

/**
 * Forwards every click to onDefaultAppClick on the permission activity and keeps no other state.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final AM_ColorCallPermissionActivity activity;

    public PermissionClickListener(AM_ColorCallPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onDefaultAppClick(view);
    }
}
