/*
 * Keypad controller that the call screen builds with its own views. The constructor looks up the
 * keypad, header and footer views and gives each key and button its listener. playTone types the
 * character, sends DTMF on call when one is set, and plays a local tone through one ToneGenerator
 * kept for later presses. DialerController$1 reads the same view fields to restore the call
 * details after the keypad hides.
 */
package com.beltavel.colorcallerscreen.CallerId.main;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.telecom.Call;
import android.view.View;
import android.widget.TextView;

import com.beltavel.colorcallerscreen.R;
import com.google.android.material.textview.MaterialTextView;

import defpackage.DeclineCallListener;
import defpackage.DialToneClickListener;
import defpackage.DialerHideClickListener;
import defpackage.DialerKey1ClickListener;
import defpackage.DialerKey4ClickListener;
import defpackage.DialerKey9ClickListener;
import defpackage.DialerSharpClickListener;
import defpackage.DialerStarToneListener;
import defpackage.DialerZeroKeyListener;
import defpackage.PlayTone3Listener;
import defpackage.PlayTone6Listener;
import defpackage.Tone7ClickListener;
import defpackage.Tone8ClickListener;

/**
 * In-call keypad of the call screen. Each key sends its DTMF tone on the active call, plays it
 * locally and adds the digit to the typed text. ShowDialerClickListener slides it in and
 * DialerHideClickListener slides it out.
 */
public final class DialerController {
    public final Activity activity;
    /**
     * Null until the call screen sets it; with no call, presses still type the digit and play the
     * local tone.
     */
    public Call call;
    public final View dialerView;
    public final View top_ll;
    public final View bottomPart;
    public final MaterialTextView swapContactName;
    public final TextView editText;
    /**
     * Starts false, and DialerController$1 sets it back to false after the slide-out.
     */
    public boolean isVisible = false;
    /**
     * Created on the first key press and reused afterwards; if the constructor throws, the field
     * stays null and the next press tries again.
     */
    public ToneGenerator toneGenerator;

    public DialerController(ParentCallActivity parentCallActivity, MaterialTextView swapContactName) {
        this.activity = parentCallActivity;
        this.swapContactName = swapContactName;
        this.dialerView = parentCallActivity.findViewById(R.id.dialerView);
        this.top_ll = parentCallActivity.findViewById(R.id.top_ll);
        this.bottomPart = parentCallActivity.findViewById(R.id.bottomPart);
        this.editText = parentCallActivity.findViewById(R.id.edt_dial);
        parentCallActivity.findViewById(R.id.lout_num0).setOnClickListener(new DialerZeroKeyListener(this));
        parentCallActivity.findViewById(R.id.lout_num1).setOnClickListener(new DialerKey1ClickListener(this));
        parentCallActivity.findViewById(R.id.lout_num2).setOnClickListener(new DialToneClickListener(this));
        parentCallActivity.findViewById(R.id.lout_num3).setOnClickListener(new PlayTone3Listener(this));
        parentCallActivity.findViewById(R.id.lout_num4).setOnClickListener(new DialerKey4ClickListener(this));
        // Key 5 calls playTone('5') directly.
        parentCallActivity.findViewById(R.id.lout_num5).setOnClickListener(view -> playTone('5'));
        parentCallActivity.findViewById(R.id.lout_num6).setOnClickListener(new PlayTone6Listener(this));
        parentCallActivity.findViewById(R.id.lout_num7).setOnClickListener(new Tone7ClickListener(this));
        parentCallActivity.findViewById(R.id.lout_num8).setOnClickListener(new Tone8ClickListener(this));
        parentCallActivity.findViewById(R.id.lout_num9).setOnClickListener(new DialerKey9ClickListener(this));
        parentCallActivity.findViewById(R.id.lout_numstar).setOnClickListener(new DialerStarToneListener(this));
        parentCallActivity.findViewById(R.id.lout_numhash).setOnClickListener(new DialerSharpClickListener(this));
        parentCallActivity.findViewById(R.id.btnHideDialer).setOnClickListener(new DialerHideClickListener(this));
        parentCallActivity.findViewById(R.id.btnDialerDecline).setOnClickListener(new DeclineCallListener(this));
    }

    public final void playTone(char c) {
        editText.append(String.valueOf(c));
        if (call != null) {
            // The DTMF tone is started and stopped back to back, one short tone per press.
            call.playDtmfTone(c);
            call.stopDtmfTone();
        }
        try {
            if (toneGenerator == null) {
                // STREAM_DTMF at volume 80, within ToneGenerator's 0 to 100 range.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
            }
            // '*' and '#' map to the S and P tones; any other character is taken as a digit, so
            // '7' gives TONE_DTMF_0 + 7.
            int tone;
            if (c == '*') {
                tone = ToneGenerator.TONE_DTMF_S;
            } else if (c == '#') {
                tone = ToneGenerator.TONE_DTMF_P;
            } else {
                // TONE_DTMF_0 to TONE_DTMF_9 are 0 to 9.
                tone = ToneGenerator.TONE_DTMF_0 + (c - '0');
            }
            // Plays for 150 ms; the next press starts its tone on the same generator.
            toneGenerator.startTone(tone, 150);
        } catch (RuntimeException e) {
            // No local tone on devices that refuse a ToneGenerator; the DTMF tone still went out.
            e.printStackTrace();
        }
    }
}
