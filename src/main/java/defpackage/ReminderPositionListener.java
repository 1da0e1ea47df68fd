package defpackage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.beltavel.colorcallerscreen.CallerId.main.incoming_call.IncomingCallController;
import com.beltavel.colorcallerscreen.CallerId.service.notification.ReminderBroadcastReceiver;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

/**
 * Schedules a call-back reminder for the incoming caller's number, then declines the call.
 */
public final class ReminderPositionListener implements DialogUtils.GetPositionListener {
    public final IncomingCallController controller;
    public final long[] delays;

    public ReminderPositionListener(IncomingCallController incomingCallController, long[] delays) {
        this.controller = incomingCallController;
        this.delays = delays;
    }

    @Override // com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils.GetPositionListener
    public final void onPosition(int i) {
        IncomingCallController incomingCallController = this.controller;
        Intent intent = new Intent(incomingCallController.activity, ReminderBroadcastReceiver.class);
        intent.putExtra("reminderNumber", incomingCallController.call.getDetails().getHandle().getSchemeSpecificPart());
        // Request code 0 and a fixed receiver give one shared PendingIntent, so a new reminder
        // replaces a pending one.
        PendingIntent broadcast = PendingIntent.getBroadcast(incomingCallController.activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) incomingCallController.activity.getSystemService(Context.ALARM_SERVICE);
        // -100 means the default reminder of one hour
        if (i == -100) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600000, broadcast);
        } else {
            // Any other position must be a valid index into delays, whose values are milliseconds.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + this.delays[i], broadcast);
        }
        incomingCallController.declineCall(null);
    }
}
