/*
 * Forwards a tap to the permission screen's onLockScreenForMiClick, passing the tapped view
 * unchanged. The listener holds no state except the activity reference it was built with.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ColorCallPermissionActivity;

public final class ColorCallPermissionClickListener implements View.OnClickListener {
    public final AM_ColorCallPermissionActivity activity;

    public ColorCallPermissionClickListener(AM_ColorCallPermissionActivity colorCallPermissionActivity) {
        this.activity = colorCallPermissionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.activity.onLockScreenForMiClick(it);
    }
}
