/*
 * Drives the control panel of an outgoing or active call on ParentCallActivity. The constructor
 * looks up each control row and icon and gives every row a listener built around this controller;
 * the listeners then read and change the public fields. show() stores the current call, refreshes
 * the hold icon and the enabled rows from the call's state, and picks between a single-call layout
 * and a two-call layout with merge and swap. updateAudioState() redraws the speaker icon for the
 * audio route, and videoCall() opens an external app on a contacts data row.
 */
package com.beltavel.colorcallerscreen.CallerId.main.outgoing_call;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.DialerController;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;
import com.beltavel.colorcallerscreen.R;
import com.google.android.material.textview.MaterialTextView;

import defpackage.AddCallClickListener;
import defpackage.ConferenceClickListener;
import defpackage.ConferenceClickListener2;
import defpackage.DeclineCallClickListener;
import defpackage.HoldToggleClickListener;
import defpackage.MuteToggleClickListener;
import defpackage.OutgoingCallContactsClickListener;
import defpackage.ShowDialerClickListener;
import defpackage.SpeakerRouteClickListener;
import defpackage.SwapClickListener;
import defpackage.VideoCallClickListener;

import java.util.List;

@SuppressLint("WrongConstant")
public final class OutgoingCallController {
    /**
     * Set by show(), so it is null until show() has run at least once; updateCallListView checks
     * for that.
     */
    public Call call;
    public final ParentCallActivity activity;
    public Long videoCallIDForWA;
    public Long videoCallIDForWAB;
    /**
     * Taken from the application object on each show() call rather than cached at construction.
     */
    public CallService inCallService;
    public RelativeLayout lay_outgoing;
    public LinearLayout loutMute;
    public LinearLayout loutKeypad;
    public LinearLayout loutSpeaker;
    public LinearLayout loutAddCall;
    public LinearLayout loutMerge;
    public LinearLayout loutSwap;
    public LinearLayout loutVideoCall;
    public LinearLayout loutHold;
    public LinearLayout loutContact;
    public LinearLayout loutDecline;
    public ImageView ic_mute;
    public ImageView ic_speaker;
    public ImageView ic_hold;
    public DialerController dialerController;
    public boolean isConfCLicked = false;

    /**
     * Every findViewById here assumes the activity's layout holds all of these IDs; the casts fail
     * if a view has another type.
     */
    public OutgoingCallController(ParentCallActivity parentCallActivity, MaterialTextView materialTextView, ImageView imageView) {
        this.activity = parentCallActivity;
        this.lay_outgoing = (RelativeLayout) parentCallActivity.findViewById(R.id.lay_outgoing);
        this.loutMute = (LinearLayout) parentCallActivity.findViewById(R.id.loutMute);
        this.loutKeypad = (LinearLayout) parentCallActivity.findViewById(R.id.loutKeypad);
        this.loutSpeaker = (LinearLayout) parentCallActivity.findViewById(R.id.loutSpeaker);
        this.loutAddCall = (LinearLayout) parentCallActivity.findViewById(R.id.loutAddCall);
        this.loutMerge = (LinearLayout) parentCallActivity.findViewById(R.id.loutMerge);
        this.loutSwap = (LinearLayout) parentCallActivity.findViewById(R.id.loutSwap);
        this.loutVideoCall = (LinearLayout) parentCallActivity.findViewById(R.id.loutVideoCall);
        this.loutHold = (LinearLayout) parentCallActivity.findViewById(R.id.loutHold);
        this.loutContact = (LinearLayout) parentCallActivity.findViewById(R.id.loutContact);
        this.loutDecline = (LinearLayout) parentCallActivity.findViewById(R.id.loutDecline);
        this.ic_mute = (ImageView) parentCallActivity.findViewById(R.id.ic_mute);
        this.ic_speaker = (ImageView) parentCallActivity.findViewById(R.id.ic_speaker);
        this.ic_hold = (ImageView) parentCallActivity.findViewById(R.id.ic_hold);
        // The dialer controller gets the text view passed in, so the keypad listener can show
        // digits there.
        this.dialerController = new DialerController(parentCallActivity, materialTextView);
        this.loutDecline.setOnClickListener(new DeclineCallClickListener(this));
        // The image view passed in by the caller gets a conference listener, separate from the
        // merge row.
        imageView.setOnClickListener(new ConferenceClickListener2(this));
        this.loutMute.setOnClickListener(new MuteToggleClickListener(this));
        this.loutKeypad.setOnClickListener(new ShowDialerClickListener(this));
        this.loutSpeaker.setOnClickListener(new SpeakerRouteClickListener(this));
        this.loutAddCall.setOnClickListener(new AddCallClickListener(this));
        this.loutContact.setOnClickListener(new OutgoingCallContactsClickListener(this));
        this.loutMerge.setOnClickListener(new ConferenceClickListener(this));
        this.loutSwap.setOnClickListener(new SwapClickListener(this));
        this.loutVideoCall.setOnClickListener(new VideoCallClickListener(this));
        this.loutHold.setOnClickListener(new HoldToggleClickListener(this));
    }

    /**
     * A disabled row is drawn at half opacity and stops taking clicks, so a change to enabled
     * state is also visible.
     */
    public static void setEnabled(LinearLayout linearLayout, boolean z) {
        if (z) {
            linearLayout.setAlpha(1.0f);
        } else {
            linearLayout.setAlpha(0.5f);
        }
        linearLayout.setEnabled(z);
    }

    /**
     * Filled means a white disc with a black tint on the icon; unfilled means a white outline with
     * the icon tinted white (-1 is opaque white as a colour int).
     */
    public static void setFilledView(ImageView imageView, boolean z) {
        if (z) {
            imageView.setBackgroundResource(R.drawable.white_fill_circle);
            imageView.setColorFilter(ViewCompat.MEASURED_STATE_MASK);
            return;
        }
        imageView.setBackgroundResource(R.drawable.white_outline_circle);
        imageView.setColorFilter(-1);
    }

    public final void show(Call call2, boolean z) {
        this.call = call2;
        ParentCallActivity parentCallActivity = this.activity;
        this.inCallService = ((ICallApplication) parentCallActivity.getApplicationContext()).inCallService;
        this.lay_outgoing.setVisibility(View.VISIBLE);
        int state = call2.getState();
        if (this.inCallService == null) {
            this.inCallService = ((ICallApplication) parentCallActivity.getApplicationContext()).inCallService;
        }
        // The hold icon is filled only while the call is in STATE_HOLDING.
        setFilledView(this.ic_hold, state == Call.STATE_HOLDING);
        // STATE_DIALING disables add call, video and hold, and STATE_ACTIVE enables them.
        // Any other state leaves their enabled flags as they were.
        if (state == Call.STATE_DIALING) {
            setEnabled(this.loutAddCall, false);
            setEnabled(this.loutVideoCall, false);
            setEnabled(this.loutHold, false);
        } else if (state == Call.STATE_ACTIVE) {
            setEnabled(this.loutAddCall, true);
            setEnabled(this.loutVideoCall, true);
            setEnabled(this.loutHold, true);
        }
        // Dialing, disconnecting and disconnected calls always get the single-call layout, without
        // reading the call list.
        if (state == Call.STATE_DIALING || state == Call.STATE_DISCONNECTING || state == Call.STATE_DISCONNECTED) {
            updateCallListView(1, z);
        } else {
            // Only states other than dialing, disconnecting and disconnected reach here, for
            // example active or holding.
            List<Call> callList = CallManager.getCallList(parentCallActivity.getApplicationContext());
            // The two-call layout needs both an active and a held call; for example, one active
            // call plus one held call gives 2, while a single active call gives 1.
            if (CallManager.getActiveCall(callList) == null || CallManager.getHoldCall(callList) == null) {
                updateCallListView(1, z);
            } else {
                updateCallListView(2, z);
            }
        }
    }

    /**
     * Bluetooth swaps the icon and fills it.
     * Otherwise the speaker icon is filled only on the speaker route.
     */
    public final void updateAudioState(CallAudioState callAudioState) {
        boolean z;
        if (callAudioState.getRoute() == CallAudioState.ROUTE_BLUETOOTH) {
            this.ic_speaker.setImageResource(R.drawable.ic_bluetooth);
            setFilledView(this.ic_speaker, true);
            return;
        }
        // Restores the speaker artwork, since a previous bluetooth route replaced it with the
        // bluetooth icon.
        this.ic_speaker.setImageResource(R.drawable.ic_function_speaker_white);
        ImageView imageView = this.ic_speaker;
        if (callAudioState.getRoute() == CallAudioState.ROUTE_SPEAKER) {
            z = true;
        } else {
            z = false;
        }
        setFilledView(imageView, z);
    }

    /**
     * Only 1 selects the single-call layout; any other value, not just 2, shows merge, swap and
     * contacts. The z flag is passed through from show().
     */
    public final void updateCallListView(Integer num, boolean z) {
        if (num.intValue() == 1) {
            this.loutAddCall.setVisibility(View.VISIBLE);
            this.loutVideoCall.setVisibility(View.VISIBLE);
            Call call2 = this.call;
            if (call2 != null) {
                // When z is true, a conference call disables
                // video and hold whatever its state.
                if (call2.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && z) {
                    setEnabled(this.loutVideoCall, false);
                    setEnabled(this.loutHold, false);
                } else if (this.call.getState() == Call.STATE_DIALING) {
                    setEnabled(this.loutVideoCall, false);
                    setEnabled(this.loutHold, false);
                } else if (this.call.getState() == Call.STATE_ACTIVE) {
                    setEnabled(this.loutVideoCall, true);
                    setEnabled(this.loutHold, true);
                }
            }
            // Hold is shown again here because the two-call layout hides it.
            this.loutHold.setVisibility(View.VISIBLE);
            this.loutMerge.setVisibility(View.GONE);
            this.loutSwap.setVisibility(View.GONE);
            this.loutContact.setVisibility(View.GONE);
            return;
        }
        // In the two-call layout add call, video and hold are hidden while merge, swap and
        // contacts appear.
        this.loutAddCall.setVisibility(View.GONE);
        this.loutVideoCall.setVisibility(View.GONE);
        this.loutHold.setVisibility(View.GONE);
        this.loutMerge.setVisibility(View.VISIBLE);
        this.loutSwap.setVisibility(View.VISIBLE);
        this.loutContact.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a VIEW intent on the contacts data row whose ID is l, with MIME type str2, limited to
     * the app package str.
     */
    public final void videoCall(String str, String str2, Long l) {
        ParentCallActivity parentCallActivity = this.activity;
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null l is turned into the text "null" in the URI rather than failing here.
            intent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + l), str2);
            intent.setPackage(str);
            parentCallActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(parentCallActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }
}
