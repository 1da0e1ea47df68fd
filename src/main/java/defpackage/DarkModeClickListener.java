/*
 * Forwards a tap to the dark-mode screen's onBackClick, passing the tapped view unchanged. The
 * listener keeps only the activity reference.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_DarkModeActivity;

public final class DarkModeClickListener implements View.OnClickListener {
    public final AM_DarkModeActivity activity;

    public DarkModeClickListener(AM_DarkModeActivity darkModeActivity) {
        this.activity = darkModeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.activity.onBackClick(it);
    }
}
