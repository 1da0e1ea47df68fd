package defpackage;

import android.view.MotionEvent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;

/**
 * Dims back_layout to 0.3 on down and restores full opacity on up or cancel, so an aborted
 * press never stays dimmed.
 */
public final class CallAnnouncerBackTouchListener implements View.OnTouchListener {
    public final AM_CallAnnouncerActivity activity;

    public CallAnnouncerBackTouchListener(AM_CallAnnouncerActivity callAnnouncerActivity) {
        this.activity = callAnnouncerActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AM_CallAnnouncerActivity announcer = this.activity;
        announcer.getClass();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            announcer.back_layout.setAlpha(0.3f);
            // Always returns false so the view's own click handling still sees the event.
            return false;
        } else if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {
            return false;
        } else {
            announcer.back_layout.setAlpha(1.0f);
            return false;
        }
    }
}
