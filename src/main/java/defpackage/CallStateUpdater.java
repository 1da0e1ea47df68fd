/*
 * Runs one of two actions chosen by kind on up to three objects. Kind 0 brings a
 * ParentCallActivity in line with a CallObject and the list of current calls. It finishes the
 * activity when there is nothing to show, sets isInterrupted, and turns the proximity sensor on or
 * off by call state and audio route. It then shows or hides the incoming and outgoing controllers,
 * the hold detail, the user detail and the notification according to the call's state. Any other
 * kind sends event code 1017, with a zzob built from a zzam and a zzis, through the zzos of the
 * zzkk held by a zzabj.
 */
package defpackage;

import android.telecom.Call;
import android.telecom.CallAudioState;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.model.CallObject;
import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;
import com.google.android.gms.internal.ads.zzabj;
import com.google.android.gms.internal.ads.zzam;
import com.google.android.gms.internal.ads.zzfy;
import com.google.android.gms.internal.ads.zzis;
import com.google.android.gms.internal.ads.zzkk;
import com.google.android.gms.internal.ads.zzmq;
import com.google.android.gms.internal.ads.zzob;
import com.google.android.gms.internal.ads.zzos;

import java.util.List;

public final class CallStateUpdater implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind is the last parameter here, after the three objects. The fields it sets are read only
     * in run.
     */
    public CallStateUpdater(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // kind 0 refreshes the call screen, any other kind forwards an ad player event
        switch (kind) {
            case 0:
                ParentCallActivity parentCallActivity = (ParentCallActivity) first;
                CallObject callObject = (CallObject) second;
                List list = (List) third;
                parentCallActivity.getClass();
                // A null CallObject, a null list or an empty list means there is no call to show.
                // The proximity sensor is released and the activity finishes, with no other
                // update.
                if (callObject == null || list == null || list.size() == 0) {
                    parentCallActivity.removeProximitySensor();
                    parentCallActivity.finish();
                    return;
                }
                try {
                    // The conference call is looked up once per run and compared with this call
                    // below. A failure anywhere in this block is only printed.
                    Call conferenceCall = CallManager.getConferenceCall(parentCallActivity.getApplicationContext());
                    int state = callObject.state;
                    Call call = callObject.call;
                    boolean interrupted = false;
                    // interrupted is true when the conference call equals this call, including
                    // when both are null. For example, no conference call and a CallObject with a
                    // null call gives true.
                    if (conferenceCall == null ? call == null : conferenceCall.equals(call)) {
                        interrupted = true;
                    }
                    parentCallActivity.isInterrupted = interrupted;
                    // With no held call in the list, the hold detail is first shown in its false
                    // form. The state-specific code below may show it again.
                    if (CallManager.getHoldCall(list) == null) {
                        parentCallActivity.showHoldDetail(false, call, interrupted);
                    }
                    // The service comes from the application object and may be null.
                    // updateNotification receives it as it is.
                    CallService inCallService = ((ICallApplication) parentCallActivity.getApplicationContext()).inCallService;
                    // A ringing call always releases the proximity sensor. Otherwise, with an audio
                    // state available, the earpiece route turns it on and any other route turns it
                    // off. Without a service or audio state the sensor is left as
                    // it is.
                    if (state == Call.STATE_RINGING) {
                        parentCallActivity.removeProximitySensor();
                    } else if (!(inCallService == null || inCallService.getCallAudioState() == null)) {
                        parentCallActivity.outgoingCallController.updateAudioState(inCallService.getCallAudioState());
                        if (inCallService.getCallAudioState().getRoute() == CallAudioState.ROUTE_EARPIECE) {
                            parentCallActivity.startProximitySensor();
                        } else {
                            parentCallActivity.removeProximitySensor();
                        }
                    }
                    // STATE_RINGING shows the incoming controller and hides the outgoing layout.
                    // STATE_NEW and STATE_DIALING show the outgoing controller and refresh the
                    // user detail, and STATE_DIALING also updates the notification. The
                    // connecting, account-selection, pulling and disconnecting states only swap
                    // the two controllers.
                    if (state == Call.STATE_RINGING) {
                        parentCallActivity.incomingCallController.show(call);
                        parentCallActivity.outgoingCallController.lay_outgoing.setVisibility(View.GONE);
                        parentCallActivity.updateUserDetail(call, interrupted);
                    } else if (state == Call.STATE_NEW) {
                        parentCallActivity.outgoingCallController.show(call, interrupted);
                        parentCallActivity.incomingCallController.hide();
                        parentCallActivity.updateUserDetail(call, interrupted);
                    } else if (state == Call.STATE_CONNECTING) {
                        parentCallActivity.outgoingCallController.show(call, interrupted);
                        parentCallActivity.incomingCallController.hide();
                    } else if (state == Call.STATE_DIALING) {
                        parentCallActivity.updateNotification(inCallService, call, interrupted);
                        parentCallActivity.outgoingCallController.show(call, interrupted);
                        parentCallActivity.incomingCallController.hide();
                        parentCallActivity.updateUserDetail(call, interrupted);
                    } else if (state == Call.STATE_SELECT_PHONE_ACCOUNT) {
                        parentCallActivity.outgoingCallController.show(call, interrupted);
                        parentCallActivity.incomingCallController.hide();
                    } else if (state == Call.STATE_PULLING_CALL) {
                        parentCallActivity.outgoingCallController.show(call, interrupted);
                        parentCallActivity.incomingCallController.hide();
                    } else if (state == Call.STATE_DISCONNECTING) {
                        parentCallActivity.outgoingCallController.show(call, interrupted);
                        parentCallActivity.incomingCallController.hide();
                    } else if (state == Call.STATE_DISCONNECTED) {
                        // no change for this state
                    } else {
                        // For a held call, the incoming controller is hidden and three cases
                        // follow: no conference call, a conference call other than this one, or
                        // this call being the conference call.
                        if (state == Call.STATE_HOLDING) {
                            parentCallActivity.incomingCallController.hide();
                            // In the first two cases only a call with no parent is handled, so a
                            // held child of a conference gets no further update. If more than one
                            // parentless call is in the list, the hold detail is shown as held and
                            // run returns. Otherwise the notification, the hold detail and the
                            // outgoing controller are refreshed.
                            if (conferenceCall == null) {
                                if ((call != null ? call.getParent() : null) == null) {
                                    if (CallManager.getCallWhichParentNull(list).size() > 1) {
                                        parentCallActivity.showHoldDetail(true, call, interrupted);
                                        return;
                                    }
                                    parentCallActivity.updateNotification(inCallService, call, interrupted);
                                    parentCallActivity.showHoldDetail(false, call, interrupted);
                                    parentCallActivity.outgoingCallController.show(call, interrupted);
                                }
                            } else if (!conferenceCall.equals(call)) {
                                if ((call != null ? call.getParent() : null) == null) {
                                    if (CallManager.getCallWhichParentNull(list).size() > 1) {
                                        parentCallActivity.showHoldDetail(true, call, interrupted);
                                        return;
                                    }
                                    parentCallActivity.updateNotification(inCallService, call, interrupted);
                                    parentCallActivity.showHoldDetail(false, call, interrupted);
                                    parentCallActivity.outgoingCallController.show(call, interrupted);
                                }
                            } else if (CallManager.getCallWhichParentNull(list).size() > 1) {
                                parentCallActivity.showHoldDetail(true, call, interrupted);
                            } else {
                                parentCallActivity.updateNotification(inCallService, call, interrupted);
                                parentCallActivity.showHoldDetail(false, call, interrupted);
                                if (call != null && call.getState() == Call.STATE_HOLDING) {
                                    parentCallActivity.showHoldDetail(true, call, interrupted);
                                }
                            }
                        } else if (state == Call.STATE_ACTIVE) {
                            // While the conference call is active it takes this call's place
                            // on screen, in the user detail and in the notification, with
                            // interrupted forced true.
                            if (conferenceCall == null || conferenceCall.getState() != Call.STATE_ACTIVE) {
                                parentCallActivity.outgoingCallController.show(call, interrupted);
                                parentCallActivity.incomingCallController.hide();
                                parentCallActivity.isInterrupted = interrupted;
                                parentCallActivity.updateUserDetail(call, interrupted);
                                parentCallActivity.updateNotification(inCallService, call, interrupted);
                                return;
                            }
                            parentCallActivity.outgoingCallController.show(conferenceCall, true);
                            parentCallActivity.incomingCallController.hide();
                            parentCallActivity.isInterrupted = true;
                            parentCallActivity.updateUserDetail(conferenceCall, true);
                            parentCallActivity.updateNotification(inCallService, conferenceCall, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                zzabj source = (zzabj) first;
                zzam payload = (zzam) second;
                zzis details = (zzis) third;
                // The getClass() calls throw NullPointerException on a null source or owner before
                // anything is dispatched.
                source.getClass();
                int ignored = zzfy.zza;
                zzkk owner = (zzkk) source.zzb;
                owner.getClass();
                zzos dispatcher = owner.zza.zzr;
                zzmq eventInfo = dispatcher.zzac();
                // Event code 1017 is passed to zzY with the same eventInfo that the zzob wraps.
                dispatcher.zzY(eventInfo, 1017, new zzob(eventInfo, payload, details));
                return;
        }
    }
}
