/*
 * Gives the block list's back_layout press feedback. It drops the layout to 30% opacity on finger
 * down and returns it to full opacity when the finger lifts or the gesture is cancelled.
 */
package defpackage;

import android.view.MotionEvent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;

public final class BlockListBackTouchListener implements View.OnTouchListener {
    public final AM_BlockListActivity activity;

    public BlockListBackTouchListener(AM_BlockListActivity blockListActivity) {
        this.activity = blockListActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AM_BlockListActivity blockListActivity = this.activity;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            blockListActivity.back_layout.setAlpha(0.3f);
            // Every branch returns false, so the touch is never consumed and click listeners on
            // back_layout still fire.
            return false;
        } else if (motionEvent.getAction() != 1) {
            if (motionEvent.getAction() != 3) {
                return false;
            }
        }
        blockListActivity.back_layout.setAlpha(1.0f);
        return false;
    }
}
