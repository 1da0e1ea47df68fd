package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;

/**
 * Forwards every click to onEditContactClick on the detail activity and keeps no other state.
 */
public final class CallHistoryThirdClickListener implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;

    public CallHistoryThirdClickListener(AM_CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onEditContactClick(view);
    }
}
