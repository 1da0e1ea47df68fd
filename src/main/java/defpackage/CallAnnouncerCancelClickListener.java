/*
 * Click handler that hands each click to the back handler of the call announcer screen it was
 * built with.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;

public final class CallAnnouncerCancelClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime and never replaced, so every click goes to the same
     * activity instance.
     */
    public final AM_CallAnnouncerActivity activity;

    public CallAnnouncerCancelClickListener(AM_CallAnnouncerActivity aM_CallAnnouncerActivity) {
        this.activity = aM_CallAnnouncerActivity;
    }

    /**
     * Delegates to the activity's onBackClick handler, passing the clicked view through.
     */
    public final void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
