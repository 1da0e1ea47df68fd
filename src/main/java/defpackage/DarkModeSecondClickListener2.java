package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_DarkModeActivity;

/**
 * Forwards every click to onLightClick on the dark mode activity.
 */
public final class DarkModeSecondClickListener2 implements View.OnClickListener {
    public final AM_DarkModeActivity activity;

    public DarkModeSecondClickListener2(AM_DarkModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onLightClick(view);
    }
}
