/*
 * Acts as the app's in-call service: it tracks the calls the system hands it, opens
 * ParentCallActivity, and sends call events out over LiveEventBus topics. onCreate must run first,
 * because it sets the preference and notification objects that later callbacks use and registers
 * the service on ICallApplication. Each added call gets the shared CallbackService, which reports
 * state and conference changes and stops flash blinking and speech. When the last call is removed,
 * notifications are cleared and PostCallActivity may open. UI work goes through responseHandler
 * and is selected by message code.
 */
package com.beltavel.colorcallerscreen.CallerId.service;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.TTSClass;
import com.beltavel.colorcallerscreen.CallerId.main.model.CallModel;
import com.beltavel.colorcallerscreen.CallerId.main.model.CallObject;
import com.beltavel.colorcallerscreen.CallerId.main.utils.FlashLight;
import com.beltavel.colorcallerscreen.CallerId.service.notification.ColorCallNotificationListenerService;
import com.beltavel.colorcallerscreen.CallerId.service.notification.InNotificationModel;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.CallerId.utils.PreferenceUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import defpackage.CallTaskRunnable;
import defpackage.DisplayNameSearchTask;
import defpackage.FinishPostCallRunnable;

import java.util.List;
import java.util.Timer;

public class CallService extends InCallService {
    
    /**
     * Most recently added call; each onCallAdded overwrites it, and the launch handler posts it to
     * the call list.
     */
    public Call call;
    public CallService callService;
    public ColorCallNotificationListenerService colorCallNotificationListenerService;
    public String incomingNumber;
    public Preference preference;

    /**
     * One callback instance is shared by every call; onCallAdded registers it and onCallRemoved
     * unregisters it.
     */
    public final CallbackService callbackService = new CallbackService();
    /**
     * True while the blink started for a ringing call is running; it stops a second ringing call
     * from starting another, and it tells CallbackService to stop the blink.
     */
    public boolean isLedOn = false;
    /**
     * Bound to the main looper, so each message is handled on the main thread whichever thread
     * sent it; any exception inside is printed and dropped, so a bad message cannot crash the
     * service.
     */
    public final android.os.Handler responseHandler = new android.os.Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            try {
                // Code 1010109 opens ParentCallActivity for incomingNumber; an arg1 of 1 marks a
                // launch from an awake, unlocked screen.
                if (msg.what == 1010109) {
                    Intent intent = new Intent(getApplicationContext(), ParentCallActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("show_relaunch", false);
                    intent.putExtra("incomingNumber", incomingNumber);
                    intent.putExtra("isNew", true);
                    startActivity(intent);
                    // Only an unlocked-screen launch with more than one call refreshes the call
                    // list, after 100 ms; screen-off and locked launches send arg1 -1 and skip
                    // this.
                    if (msg.arg1 == 1 && getCalls().size() > 1) {
                        LiveEventBus.get("update_call_list").postDelay(call, 100L);
                    }
                }
                if (msg.what == 269488144) {
                    // msg.obj must be an InNotificationModel here; otherwise the cast throws and
                    // the catch below swallows it.
                    colorCallNotificationListenerService.createIncomingNotification((InNotificationModel) msg.obj);
                }
                if (msg.what == 269488145) {
                    Context applicationContext = getApplicationContext();
                    ICallApplication application = (ICallApplication) applicationContext;
                    // Stop any speech still running before announcing the new text
                    TTSClass ttsClass = application.ttsClass;
                    if (ttsClass != null) {
                        TextToSpeech tts = ttsClass.tts;
                        tts.stop();
                        tts.shutdown();
                    }
                    // msg.obj is the text to speak; the new TTSClass replaces the old one on the
                    // application, so later stopTTS calls reach it.
                    application.ttsClass = new TTSClass(application, new Preference(application), (String) msg.obj, incomingNumber);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        this.call = call;

        int callState = call.getState();
        // True when the call is already active, outgoing, held or ended rather than waiting to be
        // answered, e.g. STATE_DIALING for a call placed from this phone.
        boolean isMarkedForAnswer = callState == Call.STATE_ACTIVE || callState == Call.STATE_DIALING
                || callState == Call.STATE_CONNECTING || callState == Call.STATE_HOLDING
                || callState == Call.STATE_DISCONNECTED;
        call.registerCallback(callbackService);
        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // Takes the handle's scheme-specific part, e.g. a tel:5551234 handle gives 5551234; with
        // no details or no handle the number is null.
        incomingNumber = call.getDetails() != null && call.getDetails().getHandle() != null
                ? call.getDetails().getHandle().getSchemeSpecificPart() : null;
        // A screen that is off or locked always gets the activity. An awake, unlocked screen gets
        // it only when the call is not a lone ringing call, or on one device maker. Otherwise no
        // activity is launched here.
        if (!powerManager.isInteractive()) {
            Message message = new Message();
            message.what = 1010109;
            message.arg1 = -1;
            responseHandler.sendMessage(message);
        } else if (((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
            Message message = new Message();
            message.what = 1010109;
            message.arg1 = -1;
            responseHandler.sendMessage(message);
        } else {
            if (isMarkedForAnswer || getCalls().size() > 1 || Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                Message message = new Message();
                message.what = 1010109;
                message.arg1 = 1;
                responseHandler.sendMessage(message);
            }
        }
        // Each of the three ringing checks reads the state again. CallTaskRunnable and
        // DisplayNameSearchTask run on their own threads, away from the thread that delivers call
        // events.
        if (call.getState() == Call.STATE_RINGING) {
            CallModel callModel = new CallModel(call);
            Thread callTask = new Thread(new CallTaskRunnable(0, this, callModel));
            callTask.start();
        }
        if (call.getState() == Call.STATE_RINGING) {
            if (!isLedOn) {
                // Blinking needs the led_flash preference, which is off by default.
                if (PreferenceUtils.getInstance().sharedPreferences.getBoolean("led_flash", false)) {
                    FlashLight.get(this).blink(-1);
                    isLedOn = true;
                }
            }
        }
        if (call.getState() == Call.STATE_RINGING) {
            new Thread(new DisplayNameSearchTask(this)).start();
        }
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        // After this, events from the removed call no longer reach the UI topics.
        call.unregisterCallback(callbackService);
        // The call notifications go with the last call; a call still held keeps its own.
        if (getCalls().size() == 0) {
            colorCallNotificationListenerService.removeNotification();
        }
        LiveEventBus.get("update_call_list").post(call);
        try {
            // One shared FinishPostCallRunnable instance is started on a new thread for each
            // removed call.
            Thread thread = new Thread(FinishPostCallRunnable.INSTANCE);
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String received_number = null;
        try {
            Call call1 = call;
            // A conference call takes its number from its first child. If there is no child,
            // details or handle, the exception is swallowed and the number stays null.
            if (call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
                call1 = call.getChildren().get(0);
            }
            received_number = call1.getDetails().getHandle().getSchemeSpecificPart();
        } catch (Exception ignored) {

        }
        // The post-call screen opens only after the last call has ended, only when the number is
        // known, and only while the PostCallScreen preference (on by default) is set.
        if (getCalls().size() == 0 && received_number != null && preference.getBoolean("PostCallScreen", true)) {
            Intent intent = new Intent(getApplicationContext(), PostCallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("number", received_number);
            getApplicationContext().startActivity(intent);
        }
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState audioState) {
        // A null audio state is never posted to subscribers, but the base class still receives it.
        if (audioState != null) {
            LiveEventBus.get("CallAudioState").post(audioState);
        }

        super.onCallAudioStateChanged(audioState);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishing the service on the application lets CallLogNotificationsService reach it.
        callService = this;
        preference = new Preference(this);
        ((ICallApplication) getApplicationContext()).inCallService = callService;
        colorCallNotificationListenerService = new ColorCallNotificationListenerService(getApplicationContext());
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Forwards per-call events to LiveEventBus and undoes ringing side effects once a call changes
     * state.
     */
    public final class CallbackService extends Call.Callback {

        @Override
        public final void onStateChanged(Call call, int callState) {
            LiveEventBus.get("update_call_state").post(new CallObject(call, callState));
            // Any state change, not only leaving ringing, ends the blink: the timer is cancelled
            // and the light is turned off. Clearing the flag lets the next ringing call blink
            // again.
            if (isLedOn) {
                FlashLight light = FlashLight.get(CallService.this);
                Timer timer = light.timer;
                if (timer != null) {
                    timer.cancel();
                }
                if (light.isFlashOn) {
                    light.turn(false);
                }
                light.turn(false);
                FlashLight.get(CallService.this).blink(1);
                isLedOn = false;
            }
            // Speech goes on only while the call still rings; answering, rejecting or
            // disconnecting stops it.
            if (callState != Call.STATE_RINGING) {
                ICallApplication.stopTTS(getApplicationContext());
            }
        }

        @Override
        public final void onParentChanged(Call call, Call parent) {
            // A non-null parent means this call joined a conference, so the conference call is
            // posted; leaving one gives null, and nothing is posted.
            if (parent != null) {
                LiveEventBus.get("update_call_to_conference").post(parent);
            }
        }

        @Override
        public final void onChildrenChanged(Call call, List<Call> children) {
            // Posts the conference call itself whenever its set of child calls changes.
            if (call != null) {
                LiveEventBus.get("update_call_to_conference").post(call);
            }
        }

        @Override
        public void onConferenceableCallsChanged(Call call, List<Call> conferenceableCalls) {

        }

        @Override
        public final void onConnectionEvent(Call call, String event, Bundle extras) {
        }

        @Override
        public void onDetailsChanged(Call call, Call.Details details) {
            super.onDetailsChanged(call, details);
        }

        @Override
        public void onCannedTextResponsesLoaded(Call call, List<String> cannedTextResponses) {
            super.onCannedTextResponsesLoaded(call, cannedTextResponses);
        }

        @Override
        public void onPostDialWait(Call call, String remainingPostDialSequence) {
            super.onPostDialWait(call, remainingPostDialSequence);
        }

        @Override
        public void onVideoCallChanged(Call call, InCallService.VideoCall videoCall) {
            super.onVideoCallChanged(call, videoCall);
        }

        @Override
        public void onCallDestroyed(Call call) {

        }

        @Override
        public void onRttStatusChanged(Call call, boolean enabled, Call.RttCall rttCall) {
            super.onRttStatusChanged(call, enabled, rttCall);
        }

        @Override
        public void onRttModeChanged(Call call, int mode) {
            super.onRttModeChanged(call, mode);
        }

        @Override
        public void onRttRequest(Call call, int id) {
            super.onRttRequest(call, id);
        }

        @Override
        public void onRttInitiationFailure(Call call, int reason) {
            super.onRttInitiationFailure(call, reason);
        }

        @Override
        public void onHandoverFailed(Call call, int error) {
            super.onHandoverFailed(call, error);
        }

        @Override
        public void onHandoverComplete(Call call) {
            super.onHandoverComplete(call);
        }


    }
}
