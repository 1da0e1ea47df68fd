/*
 * Drives the incoming-call panel of a ParentCallActivity for a telecom Call. The constructor binds
 * the panel's views, attaches answer, decline, quick-reply and remind-me handlers, and loads the
 * stored quick-reply texts. show then receives the ringing call, stores it for those handlers and
 * picks the slider or button layout from preferences, while hide only collapses the panel. The
 * AnswerLeft preference decides which of the two buttons answers and which one declines.
 */
package com.beltavel.colorcallerscreen.CallerId.main.incoming_call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telecom.Call;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.model.QuickResponseModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.ncorti.slidetoact.SlideToActView;

import defpackage.QuickMessageSelectListener;
import defpackage.ReminderPositionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("WrongConstant")
public final class IncomingCallController {
    public final ParentCallActivity activity;
    public final Preference preference;
    public ConstraintLayout lay_incoming;
    public LinearLayout loutRemindMe;
    public LinearLayout loutMessage;
    public LinearLayout loutButtons;
    public ImageView btnAccept;
    public ImageView btnDecline;
    public SlideToActView slide_to_answer;
    /**
     * Null until show stores a ringing call. The slider, txt_decline and declineCall paths use it
     * without checking, so show must run before the panel is used.
     */
    public Call call;
    public MaterialTextView txt_decline;
    /**
     * Quick-reply texts read once at construction. The array is empty when nothing is stored.
     */
    public final String[] quickMsgList;

    public IncomingCallController(ParentCallActivity parentCallActivity, Preference preference) {
        activity = parentCallActivity;
        this.preference = preference;
        lay_incoming = parentCallActivity.findViewById(R.id.lay_incoming);
        loutRemindMe = parentCallActivity.findViewById(R.id.loutRemindMe);
        loutMessage = parentCallActivity.findViewById(R.id.loutMessage);
        loutButtons = parentCallActivity.findViewById(R.id.loutButtons);
        btnAccept = parentCallActivity.findViewById(R.id.btnAccept);
        btnDecline = parentCallActivity.findViewById(R.id.btnDecline);
        slide_to_answer = parentCallActivity.findViewById(R.id.slide_to_answer);
        txt_decline = parentCallActivity.findViewById(R.id.txt_decline);

        slide_to_answer.setOnSlideToActAnimationEventListener(new SlideToActView.OnSlideToActAnimationEventListener() {
            @Override
            public void onSlideCompleteAnimationEnded(SlideToActView view) {

            }

            @Override
            public void onSlideCompleteAnimationStarted(SlideToActView view, float threshold) {
                // Answers as soon as the completion animation starts. It passes the call's own
                // video state, so a video call is accepted as video.
                call.answer(call.getDetails().getVideoState());
            }

            @Override
            public void onSlideResetAnimationEnded(SlideToActView view) {
            }

            @Override
            public void onSlideResetAnimationStarted(SlideToActView view) {
            }
        });
        btnAccept.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                try {
                    // With AnswerLeft true (the default) btnAccept answers and btnDecline rejects,
                    // and false swaps the two roles to match the icons swapped in show. Exceptions
                    // here, such as one from a null call, are caught and printed.
                    if (IncomingCallController.this.preference.getBoolean("AnswerLeft", true)) {
                        Call call = IncomingCallController.this.call;
                        call.answer(call.getDetails().getVideoState());
                        return;
                    }
                    declineCall(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnDecline.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                try {
                    if (IncomingCallController.this.preference.getBoolean("AnswerLeft", true)) {
                        declineCall(null);
                        return;
                    }
                    Call call = IncomingCallController.this.call;
                    call.answer(call.getDetails().getVideoState());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txt_decline.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                declineCall(null);
            }
        });
        loutMessage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The dialog lists only the texts read when this controller was built, so replies
                // saved later are not offered until a new controller exists.
                DialogUtils.openMsgDialog(activity, IncomingCallController.this.quickMsgList, new QuickMessageSelectListener(IncomingCallController.this));
            }
        });
        loutRemindMe.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Returns silently unless the call has a handle with a scheme-specific part, such
                // as the number in a tel: URI, so the reminder dialog appears only for calls that
                // carry one.
                if (call == null) {
                    return;
                }

                if (call.getDetails() == null) {
                    return;
                }

                if (call.getDetails().getHandle() == null) {
                    return;
                }
                if (call.getDetails().getHandle().getSchemeSpecificPart() == null) {
                    return;
                }

                String[] strArr = {"In 5 minute", "In 10 minute", "In 30 minute"};
                // Labels and delays pair by index: position 0 gives 300000 ms (5 minutes), 1 gives
                // 600000 ms (10 minutes) and 2 gives 1800000 ms (30 minutes).
                DialogUtils.openReminderDialog(activity, strArr, new ReminderPositionListener(IncomingCallController.this, new long[]{300000, 600000, 1800000}));
            }
        });
        SharedPreferences sharedPreferences = activity.getSharedPreferences("app.VideoStatusPref2", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // quick responses are stored as JSON entries joined by a delimiter
        List<String> list = new ArrayList<>(Arrays.asList(TextUtils.split(sharedPreferences.getString("quickResList", ""), "‚‗‚")));
        List<QuickResponseModel> arrayList = new ArrayList<>();
        // TextUtils.split returns an empty array for an empty string, so when nothing is saved no
        // models are parsed and quickMsgList has length zero. Every entry must parse as a
        // QuickResponseModel, because a malformed one makes Gson throw out of the constructor.
        for (String str : list) {
            arrayList.add(gson.fromJson(str, QuickResponseModel.class));
        }
        quickMsgList = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            quickMsgList[i] = arrayList.get(i).msg;
        }
    }

    /**
     * A null text rejects the call plainly. Any other text, even an empty one, rejects it and asks
     * the platform to send that text to the caller as a message.
     */
    public final void declineCall(String str) {
        if (str == null) {
            call.reject(false, null);
        } else {
            call.reject(true, str);
        }
    }

    public final void hide() {
        lay_incoming.setVisibility(View.GONE);
    }

    public final void show(Call call) {
        // Clears a slider left completed by the previous call, so it can be dragged again.
        slide_to_answer.resetSlider();
        this.call = call;
        RequestOptions requestOptions = Constant.thumbVideoPrepare;
        String str = preference.getString("CallGreen", "default");
        String str2 = preference.getString("CallRed", "default");

        // Only the CallGreen value picks the layout. A value containing "default" shows the slider
        // with the text decline, and anything else shows the two image buttons. CallRed only
        // supplies an image.
        if (str.contains("default")) {
            loutButtons.setVisibility(View.GONE);
            slide_to_answer.setVisibility(View.VISIBLE);
            txt_decline.setVisibility(View.VISIBLE);
            slide_to_answer.resetSlider();
            // Shortens the slider's animation duration to 1, so it snaps instead of animating.
            slide_to_answer.setAnimDuration(1);
            slide_to_answer.setVisibility(View.VISIBLE);

        } else {
            loutButtons.setVisibility(View.VISIBLE);
            slide_to_answer.setVisibility(View.GONE);
            txt_decline.setVisibility(View.GONE);
        }

        try {
            // The icons are loaded in both layouts, each stored value parsed as a URI. The
            // CallGreen image lands on whichever button answers under AnswerLeft: btnAccept when
            // true, btnDecline when false. This keeps the icons in step with the click roles.
            if (preference.getBoolean("AnswerLeft", true) != false) {

                try {
                    Glide.with(activity).load(Uri.parse(str)).into(btnAccept);
                    Glide.with(activity).load(Uri.parse(str2)).into(btnDecline);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Glide.with(activity).load(Uri.parse(str)).into(btnDecline);
                    Glide.with(activity).load(Uri.parse(str2)).into(btnAccept);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The panel becomes visible only after the call is stored and the layout and icons are
        // chosen.
        lay_incoming.setVisibility(View.VISIBLE);
    }
}
