/*
 * Click listener that forwards each click, with the clicked view, to the detail activity's
 * onDeleteConfirmClick; it holds no state beyond the activity reference given at construction.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;

public final class CallHistoryDetailClickListener3 implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;

    public CallHistoryDetailClickListener3(AM_CallHistoryDetailActivity callHistoryDetailActivity) {
        this.activity = callHistoryDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onDeleteConfirmClick(view);
    }
}
