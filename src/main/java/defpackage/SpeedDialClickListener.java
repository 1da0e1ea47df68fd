/*
 * Forwards a tap to the speed-dial screen's onBackButtonClick, passing the tapped view unchanged.
 * The listener keeps only the activity reference.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_SpeedDialActivity;

public final class SpeedDialClickListener implements View.OnClickListener {
    public final AM_SpeedDialActivity activity;

    public SpeedDialClickListener(AM_SpeedDialActivity speedDialActivity) {
        this.activity = speedDialActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.activity.onBackButtonClick(it);
    }
}
