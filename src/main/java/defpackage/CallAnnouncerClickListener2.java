/*
 * Routes a click to the call-announcer activity's save handler, passing the tapped view along; the
 * listener holds nothing but the activity reference.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;

public final class CallAnnouncerClickListener2 implements View.OnClickListener {
    public final AM_CallAnnouncerActivity activity;

    public CallAnnouncerClickListener2(AM_CallAnnouncerActivity callAnnouncerActivity) {
        this.activity = callAnnouncerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onSaveClick(view);
    }
}
