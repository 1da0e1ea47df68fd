/*
 * Turns a reminder broadcast into a call notification. The number from the "reminderNumber" extra
 * is first saved under the same key in the "app.VideoStatusPref" preferences, the file that
 * Preference also opens. The contact's name and photo are then looked up by that number. The
 * notification opens AM_MainActivity on tap and carries CALL and MESSAGE actions that start
 * NotificationHandlerService. Those action intents hold no extras, so the saved preference is the
 * only place the number is left for them.
 */
package com.beltavel.colorcallerscreen.CallerId.service.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import java.io.InputStream;

import androidx.core.app.NotificationCompat;

import com.beltavel.colorcallerscreen.CallerId.main.NotificationHandlerService;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.ImageCache;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

public class ReminderBroadcastReceiver extends BroadcastReceiver {
    /**
     * Overwritten on every onReceive, so these fields only hold the values of the latest
     * broadcast.
     */
    public String number;
    public Context context;


    @Override
    public final void onReceive(Context context, Intent intent) {
        number = intent.getStringExtra("reminderNumber");
        this.context = context;

        // commit writes synchronously, so the number is stored before the notification and its
        // actions exist.
        SharedPreferences preferences = this.context.getSharedPreferences("app.VideoStatusPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString("reminderNumber", number);
        prefsEditor.commit();


        String NOTIFICATION_CHANNEL_ID = this.context.getString(R.string.default_reminder_notification_channel_id);

        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // May be null when no contact matches; the title below then falls back to the raw number.
        String name = PhoneBookUtils.searchDisplayName(this.context, number);

        String pathofBmp = null;
        String contactId = null;
        Bitmap image = null;
        // The number is URI-encoded before it is appended, so characters such as '+' or '#' stay
        // part of the lookup path.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.Contacts.PHOTO_URI
        };
        try (Cursor curP = this.context.getContentResolver().query(uri, projection, null, null, null)) {
            if (curP.moveToFirst()) {
                // Indexes follow the projection: 2 is PHOTO_URI and 0 is the contact _ID. Only the
                // first matching row is used.
                pathofBmp = curP.getString(2);
                contactId = curP.getString(0);
            }
        }
        // A number with no matching contact, or a contact without a photo, gets the default
        // drawable.
        if (pathofBmp == null) {
            image = BitmapFactory.decodeResource(this.context.getResources(),
                    R.drawable.contdefault);

        } else {
            // The photo is read by contact id rather than through PHOTO_URI. Only a successfully
            // decoded photo is made circular; any failure falls back to the default drawable,
            // which is not cropped.
            try (InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(this.context.getContentResolver(),
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)))) {
                image = BitmapFactory.decodeStream(photoStream);
                image = ImageCache.getCircularBitmap(image);

            } catch (Exception exception) {
                exception.printStackTrace();
                image = BitmapFactory.decodeResource(this.context.getResources(),
                        R.drawable.contdefault);
            }

        }

        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notificationBuilder
                    = new NotificationCompat.Builder(this.context, NOTIFICATION_CHANNEL_ID);

            // Created only once; later runs reuse the existing channel, so its high importance and
            // disabled vibration are set only when the channel is first made.
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) { // Make sure the channel exists
                NotificationChannel channel = new NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        "Reminder Calls", // Channel name
                        NotificationManager.IMPORTANCE_HIGH
                );
                channel.setDescription("Reminder Calls");

                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);

            }
        } else {
            // Before Android O there are no channels, so the builder gets a null channel id.
            notificationBuilder
                    = new NotificationCompat.Builder(this.context, (String) null);
        }
        Intent launchIntent = new Intent(context, AM_MainActivity.class).setAction("com.beltavel.colorcallerscreen.CallerId.action.MISSED_CALL");
        launchIntent.putExtra("checkAddCall", true);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP brings an
        // existing AM_MainActivity forward by clearing the activities above it, instead of
        // stacking another instance.
        launchIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE states the mutability that Android 12 and later require for every
        // PendingIntent.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notificationBuilder.setSmallIcon(android.R.drawable.ic_menu_call);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentTitle("Call Reminder For \u2981 " + (name == null ? number : name));


        notificationBuilder.setContentText(number);

        notificationBuilder.setLargeIcon(image);

        // From Android O on, the channel's importance decides this, so priority is set only on
        // older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        notificationBuilder.setOngoing(false);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_CALL);



        Intent intentCall = new Intent(context, NotificationHandlerService.class)
                .setAction("com.beltavel.colorcallerscreen.CallerId.action.CALLBACK_REMINDER");

        Intent intentReject = new Intent(context, NotificationHandlerService.class)
                .setAction("com.beltavel.colorcallerscreen.CallerId.action.MESSAGE_REMINDER");

        // Both use request code 0 but stay separate PendingIntents because their actions differ.
        // FLAG_UPDATE_CURRENT only refreshes one with the same action.
        PendingIntent pendingIntentCall = PendingIntent.getService(context, 0, intentCall, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntentReject = PendingIntent.getService(context, 0, intentReject, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        notificationBuilder.addAction(0, "CALL", pendingIntentCall);
        notificationBuilder.addAction(0, "MESSAGE", pendingIntentReject);
        // The fixed id means a new reminder replaces any reminder notification still showing.
        // Auto-cancel removes it when tapped.
        notificationManager.notify(4245, notificationBuilder.build());

    }


}
