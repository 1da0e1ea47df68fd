/*
 * Click listener that routes clicks on a view in the fake-call settings screen to
 * AM_FakeCallSettingActivity, keeping a reference to that activity.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FakeCallSettingActivity;

public final class FakeCallSettingClickListener implements View.OnClickListener {

    public final AM_FakeCallSettingActivity activity;

    public FakeCallSettingClickListener(final AM_FakeCallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Every click is forwarded unchanged to the activity's onScheduleClick handler.
        activity.onScheduleClick(v);
    }
}
