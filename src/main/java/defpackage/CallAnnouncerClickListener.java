package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;

public final class CallAnnouncerClickListener implements View.OnClickListener {
    public final AM_CallAnnouncerActivity activity;

    public CallAnnouncerClickListener(AM_CallAnnouncerActivity aM_CallAnnouncerActivity) {
        this.activity = aM_CallAnnouncerActivity;
    }

    /**
     * Delegates to the activity's onSpeakCountClick handler, passing the clicked view through
     * unchanged.
     */
    public final void onClick(View view) {
        this.activity.onSpeakCountClick(view);
    }
}
