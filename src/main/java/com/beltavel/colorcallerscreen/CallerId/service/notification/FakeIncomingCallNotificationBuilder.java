/*
 * Prepares everything a fake incoming call needs before its notification is built. It generates a
 * channel ID and saves it to preferences, restarts the app's text-to-speech, and picks the
 * ringtone URI. On Android O and later it creates a high-importance channel with that sound, red
 * lights and vibration, and FakeCallBroadcastReceiver uses its channel ID and soundUri.
 */
package com.beltavel.colorcallerscreen.CallerId.service.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.TTSClass;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;

import java.io.File;
import java.util.UUID;

public final class FakeIncomingCallNotificationBuilder {
    public final long[] vibrationPattern = {1000,1000};
    /**
     * A new random ID for each instance: a channel's sound cannot be changed once it is created,
     * so every fake call gets a channel carrying the ringtone selected now.
     */
    public final String NOTIFICATION_CHANNEL_ID = "fake_channel_id_"+ UUID.randomUUID();

    public final Uri soundUri;

    public FakeIncomingCallNotificationBuilder(Context context, Preference preference, InNotificationModel notificationModel) {
        // commit writes synchronously, so the saved ID is in place when the constructor returns.
        preference.editor.putString("fake_channel_id", NOTIFICATION_CHANNEL_ID);
        preference.editor.commit();
        ICallApplication app = (ICallApplication) context.getApplicationContext();
        // Stops and shuts down any existing text-to-speech engine before replacing it with a new
        // TTSClass.
        if (app.ttsClass != null) {
            app.ttsClass.tts.stop();
            app.ttsClass.tts.shutdown();
        }
        app.ttsClass = new TTSClass(app,new Preference(app));
        File defaultRingtoneFile = new File(context.getFilesDir(),"fake_def_ring_tone.mp3");
        // If no ringtone is chosen, the default path is used, and that path selects the system's
        // default ringtone; any other stored path is served as a content URI through FileProvider.
        String selectedRingtone = preference.getString("PREF_FC_RINGTONE", defaultRingtoneFile.getAbsolutePath());
        if (selectedRingtone.equals(defaultRingtoneFile.getAbsolutePath())) {
            soundUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        } else {
            soundUri = FileProvider.getUriForFile(context, "com.iApp.icall.dialer.callscreen.provider", new File(selectedRingtone));
        }
        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Fake Incoming Calls", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Fake Incoming Calls");
            // The ringtone usage makes the channel sound follow ringtone volume rules.
            channel.setSound(soundUri, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build());
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(this.vibrationPattern);
            notifyMgr.createNotificationChannel(channel);
        }
    }

}
