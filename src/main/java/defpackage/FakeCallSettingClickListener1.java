/*
 * Click listener that forwards each click, with the clicked view, to the fake call settings
 * activity's onBackClick; it holds only the activity reference.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FakeCallSettingActivity;

public final class FakeCallSettingClickListener1 implements View.OnClickListener {
    public final AM_FakeCallSettingActivity activity;

    public FakeCallSettingClickListener1(AM_FakeCallSettingActivity fakeCallSettingActivity) {
        this.activity = fakeCallSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
