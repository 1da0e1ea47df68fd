/*
 * Touch listener that gives the speed dial screen's back layout pressed feedback by changing its
 * alpha.
 */
package defpackage;

import android.view.MotionEvent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_SpeedDialActivity;

public final class BackLayoutTouchListener implements View.OnTouchListener {
    public final AM_SpeedDialActivity activity;

    public BackLayoutTouchListener(AM_SpeedDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Dim the back button while pressed, restore on release or cancel
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.back_layout.setAlpha(0.3F);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // Moves and other actions that are not down, up or cancel leave the alpha unchanged.
            activity.back_layout.setAlpha(1.0F);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the alpha change.
        return false;
    }
}
