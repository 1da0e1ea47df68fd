package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_DarkModeActivity;

/**
 * Forwards every click to onSaveClick on the dark mode activity.
 */
public final class DarkModeClickListener2 implements View.OnClickListener {
    public final AM_DarkModeActivity activity;

    public DarkModeClickListener2(AM_DarkModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onSaveClick(view);
    }
}
