package defpackage;

import android.view.MotionEvent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_QuickResponseActivity;

// Dims the back button while it is pressed and restores it on release or cancel.
public final class QuickResponseTouchListener2 implements View.OnTouchListener {
    public final AM_QuickResponseActivity activity;
    public QuickResponseTouchListener2(AM_QuickResponseActivity activity) {
        this.activity = activity;
    }

    @Override // View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AM_QuickResponseActivity activity = this.activity;
        activity.getClass();
        // Every branch returns false, so the view's own click handling still gets the event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.back_layout.setAlpha(0.3f);
            return false;
        } else if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {
            return false;
        } else {
            activity.back_layout.setAlpha(1.0f);
            return false;
        }
    }
}
