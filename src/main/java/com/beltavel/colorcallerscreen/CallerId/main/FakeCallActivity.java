/*
 * Runs a fake incoming call from ring to hang-up. onCreate fills the caller details from the
 * fake-call preferences, builds the incoming and outgoing controllers, shows the incoming part,
 * and registers a ScreenReceiver whose screen-off signal goes to ScreenOffTtsStopListener. An
 * accept action from the notification skips straight to the answered state. showIncoming needs
 * both controllers to exist, and showOutgoing removes the notification, stops speech and starts
 * the timer. The background player is released in onPause, and onDestroy stops the timer, removes
 * the notification and unregisters the receiver.
 */
package com.beltavel.colorcallerscreen.CallerId.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.incoming_call.FakeIncomingCallController;
import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.FakeOutgoingCallController;
import com.beltavel.colorcallerscreen.CallerId.service.ScreenReceiver;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX.PurePlayerView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import defpackage.FakeCallTaskRunnable;
import defpackage.ScreenOffTtsStopListener;

/**
 * Fake incoming-call screen started from the fake-call notification. It uses the real call
 * screen's layout: the incoming part until the call is answered, then the outgoing part with a
 * running timer. Caller name, number and photo are the ones saved in the fake-call settings.
 */
public class FakeCallActivity extends AppCompatActivity {
    /**
     * Null only if the layout has no live_wallpaper view; onResume and onPause check it before
     * use.
     */
    public PurePlayerView videoWallpaper;
    public ImageView themeBG;
    public CircleImageView user_img;
    public TextView tv_contactName, tv_contactNumber;
    public Chronometer chronometer;
    public Preference preference;
    public FakeIncomingCallController incomingCallController;
    public FakeOutgoingCallController outgoingCallController;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public ScreenReceiver mReceiver;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_call);
        // Portrait is locked on every release except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Hides the navigation bar while the screen shows.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Shown over the lock screen and wakes the display, like a real incoming call.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        // These window flags are added on every release, which covers releases below API 27 that
        // lack the two setters above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        videoWallpaper = findViewById(R.id.live_wallpaper);
        themeBG = findViewById(R.id.themeBG);
        user_img = findViewById(R.id.user_img);
        tv_contactName = findViewById(R.id.tv_contactName);
        tv_contactNumber = findViewById(R.id.tv_contactNumber);
        chronometer = findViewById(R.id.chronometer);

        preference = new Preference(this);
        // Falls back to the placeholder name and number when none were saved.
        tv_contactName.setText(preference.getString("PREF_FC_NAME", "XYZ"));
        tv_contactNumber.setText(preference.getString("PREF_FC_NUMBER", "0123456789"));
        String imagePath = preference.getString("PREF_FC_IMAGE", null);
        if (imagePath != null) {
            // decodeFile returns null for a missing or unreadable file, and setting null clears
            // the photo view.
            user_img.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        // Shows the ringing text until showOutgoing starts the chronometer, which then writes the
        // elapsed time over it.
        chronometer.setText(R.string.ringing);

        // Both controllers must exist before showIncoming, which changes views on each of them.
        incomingCallController = new FakeIncomingCallController(this, preference);
        outgoingCallController = new FakeOutgoingCallController(this);
        showIncoming();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        mReceiver = new ScreenReceiver(new ScreenOffTtsStopListener(this));
        // The export flag is passed only above API 33; API 33 and below use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }

        // The notification's accept button opens this screen already answered.
        if ("com.beltavel.colorcallerscreen.CallerId.action.FAKE_ACCEPT_CALL".equals(getIntent().getAction())) {
            // Runs after showIncoming, so on this path the incoming part ends hidden and the timer
            // running.
            showOutgoing();
        }
    }

    /**
     * Answer buttons follow the chosen call-button theme: the slider for "default", otherwise the
     * two image buttons, swapped when the accept button is set to the right.
     */
    public final void showIncoming() {
        FakeIncomingCallController controller = incomingCallController;
        // Both keys default to "default", which picks the slider; any saved value that contains
        // that word counts the same.
        String callGreen = preference.getString("CallGreen", "default");
        String callRed = preference.getString("CallRed", "default");
        if (callGreen.contains("default")) {
            controller.loutButtons.setVisibility(View.GONE);
            controller.slide_to_answer.setVisibility(View.VISIBLE);
            controller.txt_decline.setVisibility(View.VISIBLE);
        } else {
            controller.loutButtons.setVisibility(View.VISIBLE);
            controller.slide_to_answer.setVisibility(View.GONE);
            controller.txt_decline.setVisibility(View.GONE);
            // With AnswerLeft true, which is the default, btnAccept shows the CallGreen image and
            // btnDecline the CallRed one; with false the two images trade places.
            boolean answerLeft = preference.getBoolean("AnswerLeft", true);
            Glide.with(this).load(Uri.parse(answerLeft ? callGreen : callRed)).into(controller.btnAccept);
            Glide.with(this).load(Uri.parse(answerLeft ? callRed : callGreen)).into(controller.btnDecline);
        }
        controller.lay_incoming.setVisibility(View.VISIBLE);
        outgoingCallController.lay_outgoing.setVisibility(View.GONE);
    }

    /**
     * The fake call is answered: ringing and speech stop, the in-call part shows and the timer
     * starts at 00:00.
     */
    public final void showOutgoing() {
        // Removes the ringing notification and its channel, because the call now counts as
        // answered.
        NotificationHandlerService.removeFakeNotification(this, preference);
        ICallApplication.stopTTS(getApplicationContext());
        incomingCallController.lay_incoming.setVisibility(View.GONE);
        outgoingCallController.lay_outgoing.setVisibility(View.VISIBLE);
        // The base is the current elapsed time, so the shown time is the time since answering.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys silence the spoken caller name; the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ICallApplication.stopTTS(getApplicationContext());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Background video or image from the saved theme, set after onResume returns.
        if (videoWallpaper != null) {
            // onPause releases the player, so each resume sets the background up again.
            videoWallpaper.post(new FakeCallTaskRunnable(0, this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoWallpaper != null) {
            // Releases the video player whenever the screen leaves the foreground.
            videoWallpaper.releasePlayer();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the timer, which is still running if the call was answered.
        chronometer.stop();
        // Declining or ending the fake call also silences its notification.
        NotificationHandlerService.removeFakeNotification(this, preference);
        // Undoes the registration made in onCreate.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }
}
