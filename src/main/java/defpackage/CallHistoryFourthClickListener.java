package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;

/**
 * Forwards every click to onAddToExistingContactClick on the detail activity and keeps no other state.
 */
public final class CallHistoryFourthClickListener implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;

    public CallHistoryFourthClickListener(AM_CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onAddToExistingContactClick(view);
    }
}
