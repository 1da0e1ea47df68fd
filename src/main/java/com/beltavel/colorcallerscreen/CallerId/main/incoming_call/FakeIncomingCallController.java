/*
 * Binds the incoming-call panel of a FakeCallActivity and attaches its handlers. Completing the
 * slider calls showOutgoing on the activity. The accept, decline, text-decline, message and
 * remind-me controls each get a listener built around this controller. The controller keeps no
 * state besides the view references and the activity and preference it was given.
 */
package com.beltavel.colorcallerscreen.CallerId.main.incoming_call;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltavel.colorcallerscreen.CallerId.main.FakeCallActivity;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.google.android.material.textview.MaterialTextView;
import com.ncorti.slidetoact.SlideToActView;

import defpackage.AnswerSwipeClickListener;
import defpackage.FakeCallAnswerClickListener;
import defpackage.IncomingCallFinishListener;
import defpackage.QuickReplyClickListener;
import defpackage.ReminderOpenClickListener;

@SuppressLint("WrongConstant")
public final class FakeIncomingCallController {
    public final FakeCallActivity activity;
    public final Preference preference;
    public ConstraintLayout lay_incoming;
    public LinearLayout loutRemindMe;
    public LinearLayout loutMessage;
    public LinearLayout loutButtons;
    public ImageView btnAccept;
    public ImageView btnDecline;
    public SlideToActView slide_to_answer;
    public MaterialTextView txt_decline;

    /**
     * Must be built after the activity's layout is inflated, because findViewById returns null for
     * views it cannot find and the setter calls below would then throw.
     */
    public FakeIncomingCallController(FakeCallActivity callActivity, Preference preference) {
        activity = callActivity;
        this.preference = preference;

        lay_incoming = callActivity.findViewById(R.id.lay_incoming);
        loutRemindMe = callActivity.findViewById(R.id.loutRemindMe);
        loutMessage = callActivity.findViewById(R.id.loutMessage);
        loutButtons = callActivity.findViewById(R.id.loutButtons);
        btnAccept = callActivity.findViewById(R.id.btnAccept);
        btnDecline = callActivity.findViewById(R.id.btnDecline);
        slide_to_answer = callActivity.findViewById(R.id.slide_to_answer);
        txt_decline = callActivity.findViewById(R.id.txt_decline);

        slide_to_answer.setOnSlideToActAnimationEventListener(new SlideToActView.OnSlideToActAnimationEventListener() {
            @Override
            public void onSlideCompleteAnimationEnded(SlideToActView view) {

            }

            // Only the start of the completion animation acts, so the activity switches as soon as
            // the slide passes its threshold and does not wait for the animation to end. The reset
            // callbacks do nothing.
            @Override
            public void onSlideCompleteAnimationStarted(SlideToActView view, float threshold) {
                activity.showOutgoing();
            }

            @Override
            public void onSlideResetAnimationEnded(SlideToActView view) {
            }

            @Override
            public void onSlideResetAnimationStarted(SlideToActView view) {
            }
        });
        // Each listener is handed this controller rather than the activity, so it reaches the
        // activity through the activity field.
        btnAccept.setOnClickListener(new AnswerSwipeClickListener(this));
        btnDecline.setOnClickListener(new FakeCallAnswerClickListener(this));
        txt_decline.setOnClickListener(new IncomingCallFinishListener(this));
        loutMessage.setOnClickListener(new QuickReplyClickListener(this));
        loutRemindMe.setOnClickListener(new ReminderOpenClickListener(this));

    }

}
