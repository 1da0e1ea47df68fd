package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ButtonThemeActivity;

/**
 * Sends the back button's click to the call button theme screen, which closes.
 */
public final class ThemeBackClickListener implements View.OnClickListener {
    public final AM_ButtonThemeActivity activity;

    public ThemeBackClickListener(AM_ButtonThemeActivity buttonThemeActivity) {
        this.activity = buttonThemeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
