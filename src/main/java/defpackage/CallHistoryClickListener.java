/*
 * Holds one AM_CallHistoryDetailActivity and lets its onEmailClick method act as a
 * View.OnClickListener.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;

/**
 * Forwards every click, with its view, to the activity's onEmailClick.
 */
public final class CallHistoryClickListener implements View.OnClickListener {
    /**
     * The activity that receives the clicks, held for as long as the listener lives.
     */
    public final AM_CallHistoryDetailActivity activity;

    public CallHistoryClickListener(AM_CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onEmailClick(view);
    }
}
