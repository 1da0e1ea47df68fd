/*
 * Forwards a tap to the call-history detail screen's onDeleteContactClick, passing the tapped view
 * unchanged. The listener holds no state except the activity reference it was built with.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;

public final class CallHistoryDetailThirdClickListener implements View.OnClickListener {
    public final AM_CallHistoryDetailActivity activity;

    public CallHistoryDetailThirdClickListener(AM_CallHistoryDetailActivity callHistoryDetailActivity) {
        this.activity = callHistoryDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.activity.onDeleteContactClick(it);
    }
}
