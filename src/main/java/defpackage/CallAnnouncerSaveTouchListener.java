package defpackage;

import android.view.MotionEvent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;

/**
 * Dims text_save to 0.3 on down and restores full opacity on up or cancel, so an aborted
 * press never stays dimmed.
 */
public final class CallAnnouncerSaveTouchListener implements View.OnTouchListener {
    public final AM_CallAnnouncerActivity activity;

    public CallAnnouncerSaveTouchListener(AM_CallAnnouncerActivity callAnnouncerActivity) {
        this.activity = callAnnouncerActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AM_CallAnnouncerActivity announcer = this.activity;
        announcer.getClass();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            announcer.text_save.setAlpha(0.3f);
            // Always returns false so the view's own click handling still sees the event.
            return false;
        } else if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {
            return false;
        } else {
            announcer.text_save.setAlpha(1.0f);
            return false;
        }
    }
}
