/*
 * Schedules a fake incoming call. On click, it sets an alarm that sends the isFakeCall extra to
 * FakeCallBroadcastReceiver once the stored delay has passed, then leaves the settings screen
 * through back navigation.
 */
package defpackage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.service.notification.FakeCallBroadcastReceiver;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FakeCallSettingActivity;

public final class FakeCallAlarmClickListener implements android.view.View.OnClickListener
{
    public final AM_FakeCallSettingActivity activity;
    /**
     * Offset from the moment of the click, in milliseconds. For example, 30000 makes the alarm
     * fire about thirty seconds later.
     */
    public final long delayMillis;

    public FakeCallAlarmClickListener(AM_FakeCallSettingActivity aMFakeCallSettingActivity, long delay)
    {
        activity = aMFakeCallSettingActivity;
        delayMillis = delay;
    }

    public final void onClick(View view)
    {
        AM_FakeCallSettingActivity aMFakeCallSettingActivity;
        Intent intent;
        aMFakeCallSettingActivity = activity;
        intent = new Intent(aMFakeCallSettingActivity, FakeCallBroadcastReceiver.class);
        // The alarm below uses wall-clock time. With the same request code 0, a new schedule
        // replaces a pending one.
        intent.putExtra("isFakeCall", true);
        ((AlarmManager)aMFakeCallSettingActivity.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, PendingIntent.getBroadcast(aMFakeCallSettingActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The alarm is already registered with the system before back navigation closes this
        // screen.
        aMFakeCallSettingActivity.onBackPressed();
        return;
    }
}
