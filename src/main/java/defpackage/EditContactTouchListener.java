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
        // Action 0 (DOWN) dims the label to 0.3. UP (1) or CANCEL (3) restores full opacity.
        // Returning false in every case lets normal click handling continue.
        if (action == 0) {
            activity.text_edit_contact.setAlpha(0.3f);
            return false;
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            activity.text_edit_contact.setAlpha(1.0f);
        }
        return false;
    }
}
