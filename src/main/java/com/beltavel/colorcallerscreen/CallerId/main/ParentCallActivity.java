/*
 * Drives the in-call screen for both incoming and outgoing calls. onCreate binds the views, sets
 * window flags so the screen can show over the lock screen, builds the two controllers and
 * registers a screen and media-button receiver. Call-list, call-state, conference and audio-route
 * events arrive over LiveEventBus: list and conference changes start MultiTaskRunnable6 on a new
 * thread, while state changes go to CallStateUpdater on the UI thread. updateUserDetail and
 * showHoldDetail refresh the chronometer, caller name and hold banner from a Call. A wake lock is
 * held while audio uses the earpiece, and released on any other route and on pause, stop or
 * destroy.
 */
package com.beltavel.colorcallerscreen.CallerId.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.incoming_call.IncomingCallController;
import com.beltavel.colorcallerscreen.CallerId.main.model.CallObject;
import com.beltavel.colorcallerscreen.CallerId.main.model.NotificationModel;
import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.CallerId.service.ScreenReceiver;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX.PurePlayerView;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.google.android.material.textview.MaterialTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import defpackage.CallInfoLoader;
import defpackage.CallStateUpdater;
import defpackage.CallUiOrNotificationRunnable;
import defpackage.MultiTaskRunnable5;
import defpackage.MultiTaskRunnable6;
import defpackage.ResolveCallerRunnable;
import defpackage.ScreenOffStopTtsListener;

import java.util.List;

/**
 * Call screen shared by incoming and outgoing calls. The two controllers are built in onCreate,
 * and call updates reach them through the LiveEventBus observers registered in the first onResume;
 * the update_call_list observer is removed in onDestroy.
 */
public class ParentCallActivity extends AppCompatActivity {
    public TextView tv_contactName, tv_contactNumber;
    public Chronometer chronometer;
    /**
     * Assigned 0 in the static initializer and not changed anywhere in this class.
     */
    public static final int clinitFlag;
    public PurePlayerView videoWallpaper;
    public ImageView themeBG;
    public CircleImageView user_img;
    public ImageView image_phone_account;
    /**
     * Null when no lock has been created yet or after removeProximitySensor; startProximitySensor
     * creates it lazily.
     */
    public PowerManager.WakeLock mProximityWakeLock;
    public ImageView btnConferenceInfo;
    public Group groupHoldDetails;

    public MaterialTextView swapContactName;

    static {
        clinitFlag = 0;
    }

    public String simName;
    public Drawable simImage;

    public Preference preference;
    public IncomingCallController incomingCallController;
    public OutgoingCallController outgoingCallController;
    public ScreenReceiver mReceiver;
    /**
     * Non-null once onResume has registered the LiveEventBus observers. The same reference is
     * needed to remove the forever observer in onDestroy.
     */
    private Observer<Call> callListObserver;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_call);
        // Portrait is requested on every API level except 26 (Android O), where the orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LAYOUT_STABLE ^ View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setShowWhenLocked and setTurnScreenOn exist from API 27. The matching window flags added
        // below are applied on every level, so older devices still get the wake and
        // show-over-keyguard behaviour.
        if (Build.VERSION.SDK_INT >= 27) {
            try {
                setShowWhenLocked(true);
                setTurnScreenOn(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        videoWallpaper = findViewById(R.id.live_wallpaper);
        themeBG = findViewById(R.id.themeBG);
        user_img = findViewById(R.id.user_img);
        image_phone_account = findViewById(R.id.image_phone_account);
        btnConferenceInfo = findViewById(R.id.btnConferenceInfo);
        swapContactName = findViewById(R.id.swapContactName);
        groupHoldDetails = findViewById(R.id.groupHoldDetails);

        tv_contactName = findViewById(R.id.tv_contactName);
        tv_contactNumber = findViewById(R.id.tv_contactNumber);
        chronometer = findViewById(R.id.chronometer);

        // The controllers are built only after the views are bound, because the outgoing
        // controller receives swapContactName and btnConferenceInfo directly.
        preference = new Preference(this);
        incomingCallController = new IncomingCallController(this, preference);
        outgoingCallController = new OutgoingCallController(this, swapContactName, btnConferenceInfo);

        // Either extra starts the same background job that the update_call_list observer runs, so
        // it also runs once at launch, before any bus event arrives.
        if (getIntent().getBooleanExtra("fromNotification", false) || getIntent().getBooleanExtra("isNew", false)) {
            new Thread(new MultiTaskRunnable6(0, this)).start();
        }

        // Screen receiver of on off
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        mReceiver = new ScreenReceiver(new ScreenOffStopTtsListener(ParentCallActivity.this));

        // The three-argument form with RECEIVER_EXPORTED is used only above API 33 (TIRAMISU); API
        // 33 and below use the plain registration. The receiver is unregistered in onDestroy.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }

    }


    /**
     * When true, a non-conference update skips the caller lookup and shows the name through
     * setConfName instead.
     */
    public boolean isInterrupted = false;

    /**
     * Sets the chronometer label for the call's state, then updates the caller name. Conference
     * calls go to setConfName, and single calls resolve the number on a new thread through
     * ResolveCallerRunnable. A null call or chronometer skips only the chronometer step.
     */
    public final void updateUserDetail(Call call1, boolean isConference) {

        if (call1 != null && chronometer != null) {
            // Stopping first keeps an earlier active-call timer from ticking under a state label.
            // Only STATE_ACTIVE restarts it, and any state not listed keeps the old text with the
            // timer stopped.
            chronometer.stop();
            switch (call1.getState()) {
                case Call.STATE_RINGING:
                    chronometer.setText(R.string.ringing);
                    break;
                case Call.STATE_ACTIVE:
                    long connectedTime = 0;
                    if (call1.getDetails() != null) {
                        // Turns the wall-clock connect time into the elapsedRealtime base the
                        // chronometer counts from. Example: with elapsedRealtime at 500,000 and a
                        // call that connected 90,000 ms ago, the base is 410,000 and the display
                        // starts at 01:30. Without details the base stays 0.
                        connectedTime = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - call1.getDetails().getConnectTimeMillis());
                    }
                    chronometer.setBase(connectedTime);
                    chronometer.start();

                    break;
                case Call.STATE_DIALING:
                    chronometer.setText(R.string.dialing);
                    break;
                case Call.STATE_CONNECTING:
                    chronometer.setText(R.string.connecting);
                    break;
                case Call.STATE_DISCONNECTING:
                    chronometer.setText(R.string.disconnecting);
                    break;
                case Call.STATE_HOLDING:
                    chronometer.setText(R.string.hold);

                    break;
            }
        }

        if (isConference) {
            try {
                setConfName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Hidden for single calls; on the conference path its visibility is left to
            // setConfName.
            btnConferenceInfo.setVisibility(View.GONE);
            Uri handle = call1.getDetails().getHandle();
            // For a "tel:+15550100" handle this gives "+15550100". A call with no handle or no
            // number ends the update here and keeps the previous name.
            String phone = handle == null ? null : handle.getSchemeSpecificPart();
            if (phone == null) {
                return;
            }

            if (isInterrupted) {
                setConfName();
                return;
            }

            // The contact lookup runs off the UI thread, and ResolveCallerRunnable receives both
            // the number and the call.
            new Thread(new ResolveCallerRunnable(this, phone, call1)).start();
        }

    }
    /**
     * Releases the lock only if it is held, then drops the reference so the next
     * startProximitySensor builds a new one. With no lock it does nothing, and exceptions are only
     * logged.
     */
    public final void removeProximitySensor() {
        try {
            if (mProximityWakeLock != null) {
                if (mProximityWakeLock.isHeld()) {
                    mProximityWakeLock.release();
                }
                mProximityWakeLock = null;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    @SuppressLint("WakelockTimeout")
    public final void startProximitySensor() {

        try {
            PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
            // Reuses the existing lock while one is still referenced; the level and tag are passed
            // exactly as given.
            if (mProximityWakeLock == null && powerManager != null) {
                mProximityWakeLock = powerManager.newWakeLock(32, "color:Salut_ddd");
            }
            // The isHeld check keeps the reference-counted lock at one acquisition, so the single
            // release in removeProximitySensor frees it. acquire has no timeout, so the lock stays
            // held until that release.
            if (mProximityWakeLock != null && !mProximityWakeLock.isHeld()) {
                mProximityWakeLock.acquire();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    // volume keys silence the spoken caller announcement
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ICallApplication.stopTTS(getApplicationContext());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // As in onKeyDown, speech also stops on key release. Both handlers still pass the key to
        // super, so normal volume handling continues.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ICallApplication.stopTTS(getApplicationContext());
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The lock is dropped on pause, stop and destroy. While the activity is still started, a
        // later earpiece route event can acquire it again.
        removeProximitySensor();
        try {
            if (videoWallpaper != null) {
                // The player is released on every pause; onResume posts MultiTaskRunnable5 on the
                // video view each time.
                videoWallpaper.releasePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public final void onStop() {
        super.onStop();
        removeProximitySensor();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        removeProximitySensor();

        if (mReceiver != null) {
            // Pairs with the registration made in onCreate.
            unregisterReceiver(mReceiver);
        }
        if (callListObserver != null) {
            // observeForever is not tied to the lifecycle, so it must be removed by hand. The
            // three observers registered with observe(this, …) detach with the activity's
            // lifecycle.
            LiveEventBus.get("update_call_list", Call.class).removeObserver(callListObserver);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (videoWallpaper != null) {
                // post queues the runnable on the view's UI message queue, so it runs after
                // onResume returns rather than inside it.
                videoWallpaper.post(new MultiTaskRunnable5(0, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The observers are registered once, on the first resume.
        if (callListObserver != null) {
            return;
        }

        // The observer is stored as it is registered, so both the guard above and onDestroy can
        // see it. It starts the same background job as the launch path in onCreate.
        LiveEventBus.get("update_call_list", Call.class).observeForever(callListObserver = new Observer<Call>() {
            @Override
            public void onChanged(Call call) {
                new Thread(new MultiTaskRunnable6(0, ParentCallActivity.this)).start();
            }
        });

        LiveEventBus.get("update_call_state", CallObject.class).observe(this, new Observer<CallObject>() {
            @Override
            public void onChanged(CallObject callObject) {
                // The call list is read on the thread that delivers the event; CallStateUpdater
                // then applies the event and the list on the UI thread.
                List<Call> callList = CallManager.getCallList(getApplicationContext());
                runOnUiThread(new CallStateUpdater(ParentCallActivity.this, callObject, callList, 0));
            }
        });

        LiveEventBus.get("update_call_to_conference", Call.class).observe(this, new Observer<Call>() {
            @Override
            public void onChanged(Call call) {
                new Thread(new MultiTaskRunnable6(0, ParentCallActivity.this)).start();
            }
        });


        // audio route listener
        LiveEventBus.get("CallAudioState", CallAudioState.class).observe(this, new Observer<CallAudioState>() {
            @Override
            public void onChanged(CallAudioState callAudioState) {
                // The controller is told about every route change before the wake lock is
                // adjusted.
                outgoingCallController.updateAudioState(callAudioState);
                // proximity listener
                if (callAudioState.getRoute() == CallAudioState.ROUTE_EARPIECE) {
                    // The earpiece route acquires the lock; speaker, wired headset, Bluetooth or
                    // any other route releases it.
                    startProximitySensor();
                } else {
                    removeProximitySensor();
                }
            }
        });
    }

    /**
     * runOnUiThread runs the runnable at once when already on the UI thread and posts it
     * otherwise, so this can be called from any thread.
     */
    @SuppressLint("SetTextI18n")
    public final void setConfName() {
        runOnUiThread(new CallUiOrNotificationRunnable(0, this));
    }

    /**
     * Each call gets a fresh NotificationModel, filled on a new thread together with the service
     * and the conference flag.
     */
    public final void updateNotification(CallService service, Call call, boolean isConf) {
        new Thread(new CallInfoLoader(this, call, isConf, new NotificationModel(), service)).start();
    }

    /**
     * On hold, shows the hold group and puts the other party's label in swapContactName. Off hold,
     * hides the group, clears that label and refreshes the main caller details through
     * updateUserDetail.
     */
    @SuppressLint("SetTextI18n")
    public final void showHoldDetail(boolean isHold, Call call, boolean isConf) {
        if (isHold) {
            groupHoldDetails.setVisibility(View.VISIBLE);
        } else {
            groupHoldDetails.setVisibility(View.GONE);
            swapContactName.setText("");
            updateUserDetail(call, isConf);
        }
        if (isHold && call != null) {
            // The conference label needs both the call's conference property and the isConf
            // argument. A conference call passed with isConf false falls through to the number
            // lookup.
            if (call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && isConf) {
                swapContactName.setText("Conference Call");
            } else {
                Uri handle = call.getDetails().getHandle();
                String phone = handle == null ? null : handle.getSchemeSpecificPart();
                if (phone != null) {
                    // searchDisplayName runs on the calling thread. With no contact match the raw
                    // number is shown, and a missing number leaves the label unchanged.
                    String name = PhoneBookUtils.searchDisplayName(this, phone);
                    if (name != null) {
                        swapContactName.setText(name);
                    } else {
                        swapContactName.setText(phone);
                    }
                }
            }
        }
    }
}
