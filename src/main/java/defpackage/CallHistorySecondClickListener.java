package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;

/**
 * Forwards every click to onCallClick on the detail activity and keeps no other state.
 */
public final class CallHistorySecondClickListener implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;

    public CallHistorySecondClickListener(AM_CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onCallClick(view);
    }
}
