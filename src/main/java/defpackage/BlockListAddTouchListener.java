/*
 * Gives the block list's add label press feedback. It dims text_add to 30% opacity when a finger
 * goes down and restores full opacity when the gesture ends.
 */
package defpackage;

import android.view.MotionEvent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;

public final class BlockListAddTouchListener implements View.OnTouchListener {
    public final AM_BlockListActivity activity;

    public BlockListAddTouchListener(AM_BlockListActivity blockListActivity) {
        this.activity = blockListActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AM_BlockListActivity blockListActivity = this.activity;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            blockListActivity.text_add.setAlpha(0.3f);
            // Returning false never consumes the touch, so the view's own click handling still
            // runs.
            return false;
        } else if (motionEvent.getAction() != 1) {
            if (motionEvent.getAction() != 3) {
                return false;
            }
        }
        blockListActivity.text_add.setAlpha(1.0f);
        return false;
    }
}
