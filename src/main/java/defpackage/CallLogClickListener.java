/*
 * Forwards each click to the call log activity's onBackClick and passes the clicked view through
 * unchanged.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallLogActivity;

public final class CallLogClickListener implements View.OnClickListener {
    public final AM_CallLogActivity activity;

    public CallLogClickListener(AM_CallLogActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.onBackClick(v);
    }
}
