package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ColorCallPermissionActivity;

/**
 * Forwards every click to onInterstitialClick on the permission activity and keeps no other state.
 */
public final class PermissionSecondClickListener implements View.OnClickListener {
    public final AM_ColorCallPermissionActivity activity;

    public PermissionSecondClickListener(AM_ColorCallPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onInterstitialClick(view);
    }
}
