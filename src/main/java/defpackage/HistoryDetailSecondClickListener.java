package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;

/**
 * Forwards the click, with its view, to the activity's onBlockClick handler and holds no
 * state of its own.
 */
public final class HistoryDetailSecondClickListener implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;
    public HistoryDetailSecondClickListener(AM_CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.onBlockClick(view);
    }
}
