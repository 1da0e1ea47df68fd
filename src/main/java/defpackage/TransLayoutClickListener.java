package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PermissionToolTipActivity;

/**
 * A tap anywhere on the tooltip overlay goes to the screen's handler, which closes it.
 */
public final class TransLayoutClickListener implements View.OnClickListener {
    public final AM_PermissionToolTipActivity activity;

    public TransLayoutClickListener(AM_PermissionToolTipActivity toolTipActivity) {
        this.activity = toolTipActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onTransLayoutClick(view);
    }
}
