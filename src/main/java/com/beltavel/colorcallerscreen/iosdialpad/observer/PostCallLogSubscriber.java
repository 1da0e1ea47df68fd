/*
 * Fills the post-call screen of a PostCallActivity from the first contact history entry in the
 * list shared through PostCallLogAsyncObserver, once the RxJava stream finishes. The listener must
 * be a PostCallLogListener, whose activity field is the screen that is updated. Items from onNext
 * are cast to String and then dropped, so only the outer object's list decides the result. onError
 * prints the error and then takes the same completion path, and an empty list closes the activity.
 */
package com.beltavel.colorcallerscreen.iosdialpad.observer;

import android.net.Uri;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.CallerId.utils.Utility;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;
import com.beltavel.colorcallerscreen.iosdialpad.model.HistoryDetailBean;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;

import defpackage.PostCallLogListener;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Locale;

public final class PostCallLogSubscriber implements Observer<Object> {

    public final PostCallLogAsyncObserver.CallLogAsyncObserverListener listener;
    public final PostCallLogAsyncObserver outer;
    public PostCallLogSubscriber(PostCallLogAsyncObserver outer, PostCallLogListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

        ArrayList<ContactHistoryBean> list_menu_all = outer.list_menu_all;
        // This cast holds because the constructor accepts only a PostCallLogListener, even though
        // the field is typed as the empty interface.
        PostCallActivity activity = ((PostCallLogListener) listener).activity;
        if (list_menu_all.size() != 0) {
            // Only the first entry is used. Its number becomes activity.number, which the block
            // check and the title fallback below read.
            ContactHistoryBean contact = list_menu_all.get(0);
            activity.number = contact.phoneNumber;
            String displayName = contact.displayName;
            // An empty name is folded into null, so each branch below checks a single "no name"
            // case.
            if (displayName == null || displayName.equals("")) {
                displayName = null;
            }
            String photoId = contact.photoId;
            // A photo takes priority over the initial letter. If Glide fails to load it,
            // ic_contact_unknown is shown in its place.
            if (photoId != null) {
                Glide.with(activity.getApplicationContext()).load(Uri.parse(photoId))
                        .circleCrop().error(R.drawable.ic_contact_unknown)
                        .into(activity.circularContactView.getImageView());
            } else if (displayName != null) {
                // Shows the name's first letter, upper-cased in the default locale, in white on
                // colorPrimary.
                activity.circularContactView.setTextAndBackgroundColor(!TextUtils.isEmpty(displayName)
                                ? displayName.substring(0, 1).toUpperCase(Locale.getDefault()) : "",
                        Utils.getColorWrapper(activity, R.color.white),
                        Utils.getColorWrapper(PostCallActivity.activity, R.color.colorPrimary));
                activity.circularContactView.setTextSize(33.0f);
            } else {
                // No photo and no name: show the placeholder contact image
                Glide.with(activity.getApplicationContext()).load(R.drawable.ic_contact_unknown)
                        .into(activity.circularContactView.getImageView());
            }
            // The WhatsApp layout is dimmed to half alpha only when neither the regular nor the
            // business package is installed.
            if (!Utility.checkAppIsInstalledOrNot("com.whatsapp")
                    && !Utility.checkAppIsInstalledOrNot("com.whatsapp.w4b")) {
                activity.loutWhatsapp.setAlpha(0.5f);
            }
            activity.loutBlock.setVisibility(View.VISIBLE);
            // The label offers the opposite of the current state: a blocked number shows
            // "unblock", any other number shows "block".
            if (PhoneBookUtils.isBlocked(activity, activity.number)) {
                activity.txtBlock.setText(activity.getResources().getString(R.string.unblock));
            } else {
                activity.txtBlock.setText(activity.getResources().getString(R.string.block));
            }
            // If historyDetails is empty, get(0) throws and the catch absorbs it, so the duration
            // text, title and add-contact layout keep whatever they showed before.
            try {
                HistoryDetailBean lastCall = contact.historyDetails.get(0);
                TextView txtTimeDuration = activity.txtTimeDuration;
                // Call types as in CallLog.Calls: 1 incoming, 2 outgoing, 3 missed, 5 rejected, 6 blocked
                int callType = lastCall.callType;
                String callText;
                // Incoming, outgoing and any unlisted type show the duration string; missed,
                // rejected and blocked show a fixed label instead.
                if (callType != CallLog.Calls.OUTGOING_TYPE && callType != CallLog.Calls.INCOMING_TYPE) {
                    if (callType == CallLog.Calls.MISSED_TYPE) {
                        callText = "Missed Call";
                    } else if (callType == CallLog.Calls.REJECTED_TYPE) {
                        callText = "Rejected Call";
                    } else if (callType == CallLog.Calls.BLOCKED_TYPE) {
                        callText = "Blocked Call";
                    } else {
                        callText = lastCall.callDuration;
                    }
                } else {
                    callText = lastCall.callDuration;
                }
                txtTimeDuration.setText(callText);
                // A known name hides the add-contact layout and adds 10dp bottom padding. Without
                // a name, the add layout is shown, the padding is zero, and the number serves as
                // the title.
                if (displayName != null) {
                    activity.loutAdd.setVisibility(View.GONE);
                    activity.constraintLayout.setPadding(0, 0, 0, Constant.dpToPx(10));
                    activity.txtContName.setText(displayName);
                } else {
                    activity.loutAdd.setVisibility(View.VISIBLE);
                    activity.constraintLayout.setPadding(0, 0, 0, 0);
                    activity.txtContName.setText(activity.number);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.finishActivity();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed query is handled as completion with the list as it stands.
        e.printStackTrace();
        // If the list is empty at this point, the failure also closes the screen.
        onComplete();
    }

    @Override
    public void onNext(Object o) {
        // Items must be Strings. The value is never stored, because onComplete reads
        // outer.list_menu_all instead.
        String number = (String) o;
    }
}
