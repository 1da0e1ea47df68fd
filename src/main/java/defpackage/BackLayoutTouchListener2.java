/*
 * Dims the call log's back_layout to 30% opacity while a finger is down on it and returns it to
 * full opacity when the gesture ends or is cancelled.
 */
package defpackage;

import android.view.MotionEvent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallLogActivity;

public final class BackLayoutTouchListener2 implements View.OnTouchListener {
    public final AM_CallLogActivity activity;

    public BackLayoutTouchListener2(AM_CallLogActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        AM_CallLogActivity activity = this.activity;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.back_layout.setAlpha(0.3f);
            return false;
        } else if (event.getAction() != 1 && event.getAction() != 3) {
            return false;
        } else {
            activity.back_layout.setAlpha(1.0f);
            return false;
        }
    }
}
