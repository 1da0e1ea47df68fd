/*
 * Click handler that forwards every click, with its view, to onBackButtonClick on the quick
 * response activity and keeps no other state.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_QuickResponseActivity;

public final class QuickResponseSecondClickListener implements View.OnClickListener {
    public final AM_QuickResponseActivity activity;

    public QuickResponseSecondClickListener(AM_QuickResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackButtonClick(view);
    }
}
