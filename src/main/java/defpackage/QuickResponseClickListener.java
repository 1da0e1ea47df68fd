package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_QuickResponseActivity;

/**
 * Forwards every click to onAddQuickResponseClick on the activity and keeps no state of its own.
 */
public final class QuickResponseClickListener implements View.OnClickListener {
    public final AM_QuickResponseActivity activity;

    public QuickResponseClickListener(AM_QuickResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onAddQuickResponseClick(view);
    }
}
