/*
 * Binds the outgoing-call layout of FakeCallActivity and gives the decline row a click listener
 * that receives this controller.
 */
package com.beltavel.colorcallerscreen.CallerId.main.outgoing_call;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.beltavel.colorcallerscreen.CallerId.main.FakeCallActivity;
import com.beltavel.colorcallerscreen.R;

import defpackage.OutgoingCallEndClickListener;

@SuppressLint("WrongConstant")
public final class FakeOutgoingCallController {
    /**
     * Public so that the listener, which is handed only this controller, can reach the activity
     * and its views through these fields.
     */
    public final FakeCallActivity activity;
    public RelativeLayout lay_outgoing;

    public FakeOutgoingCallController(FakeCallActivity fakeCallActivity) {
        this.activity = fakeCallActivity;
        this.lay_outgoing = (RelativeLayout) fakeCallActivity.findViewById(R.id.lay_outgoing);
        ((LinearLayout) fakeCallActivity.findViewById(R.id.loutDecline)).setOnClickListener(
                new OutgoingCallEndClickListener(this));
    }
}
