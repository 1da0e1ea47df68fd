/*
 * Gives the edit-contact label on the call-history detail screen a pressed look by changing its
 * alpha while a finger is down, and never consumes a touch event.
 */
package defpackage;

import android.view.MotionEvent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;

public final class EditContactTouchListener implements View.OnTouchListener {
    public final AM_CallHistoryDetailActivity activity;

    public EditContactTouchListener(AM_CallHistoryDetailActivity historyDetailActivity) {
        this.activity = historyDetailActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AM_CallHistoryDetailActivity activity = this.activity;
        activity.getClass();
        int action = motionEvent.getAction();
        // DOWN dims the label to 0.3. UP or CANCEL restores full opacity.
        // Returning false in every case lets normal click handling continue.
        if (action == MotionEvent.ACTION_DOWN) {
            activity.text_edit_contact.setAlpha(0.3f);
            return false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.text_edit_contact.setAlpha(1.0f);
        }
        return false;
    }
}
