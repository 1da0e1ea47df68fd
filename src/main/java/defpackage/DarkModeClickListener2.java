package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_DarkModeActivity;

/**
 * Forwards every click to _lambda$setOnClick$1 on the dark mode activity.
 */
public final class DarkModeClickListener2 implements View.OnClickListener {
    public final AM_DarkModeActivity activity;

    public DarkModeClickListener2(AM_DarkModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity._lambda$setOnClick$1(view);
    }
}
