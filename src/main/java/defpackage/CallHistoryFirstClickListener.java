package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;

/**
 * Forwards every click to onShareNumberClick on the detail activity and keeps no other state.
 */
public final class CallHistoryFirstClickListener implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;

    public CallHistoryFirstClickListener(AM_CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onShareNumberClick(view);
    }
}
