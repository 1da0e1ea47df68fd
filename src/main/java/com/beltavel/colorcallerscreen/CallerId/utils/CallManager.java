/*
 * Reads the telecom call list held by the application's InCallService and picks calls out of it by
 * state and by conference membership. declineCall combines these pickers to decide which call to
 * end. getCallList gives null while no InCallService is attached, and every picker treats a null
 * or empty list as no call. The remaining helpers check permissions and fetch the phone accounts
 * that can place calls.
 */
package com.beltavel.colorcallerscreen.CallerId.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telecom.TelecomManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DefaultUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("WrongConstant")
public final class CallManager {

    /**
     * Returns the first call that has the conference property and more than one child, or
     * null. The context must be the ICallApplication instance.
     */
    public static Call getConferenceCall(Context context) {
        List calls = getCallList(context);
        Call call = null;
        if (calls != null && !calls.isEmpty()) {
            Iterator it = calls.iterator();
            while (it.hasNext()) {
                Call candidate = (Call) it.next();
                // A conference with zero or one child left is not treated as a conference.
                if (candidate.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && candidate.getChildren().size() > 1) {
                    call = candidate;
                    break;
                }
            }
        }
        return call;
    }

    /**
     * Children of a conference are skipped, so a call that is part
     * of a conference is never returned here.
     */
    public static Call getActiveCall(List<Call> list) {
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                Call call = list.get(i);
                if (call.getState() == Call.STATE_ACTIVE && call.getParent() == null) {
                    return call;
                }
            }
        }
        return null;
    }

    /**
     * Unlike getActiveCall, this does not exclude conference
     * children.
     */
    public static Call getHoldCall(List<Call> list) {
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                Call call = list.get(i);
                if (call.getState() == Call.STATE_HOLDING) {
                    return call;
                }
            }
        }
        return null;
    }

    public static void disconnect(Call call) {
        if (call != null) {

            // A ringing call is rejected without a text reply; any
            // other state is disconnected.
            if (call.getState() == Call.STATE_RINGING) {
                call.reject(false, null);
            } else
                call.disconnect();

        }
    }

    public static void declineCall(Activity parentCallActivity) {

        // Decision order, traced: a conference that is not on hold is ended whole. A held
        // conference alongside an active top-level call means the ringing top-level call is
        // rejected. A held conference alone is ended. Without a conference, several calls end the
        // active one, and a single call ends that call, rejecting it if it rings. No calls at all
        // finish the activity.
        List<Call> calls = getCallList(parentCallActivity.getApplicationContext());
        Call conferenceCall = getConferenceCall(parentCallActivity.getApplicationContext());
        if (conferenceCall != null) {
            if (conferenceCall.getState() != Call.STATE_HOLDING) {
                disconnect(conferenceCall);
            } else {
                if (getActiveCall(calls) != null) {
                    // Conference is on hold: reject the first ringing call that is not part of it
                    Call ringingCall = null;
                    if (calls != null && !calls.isEmpty()) {
                        for (int i = 0; i < calls.size(); i++) {
                            Call call = calls.get(i);
                            if (call.getParent() == null && call.getState() == Call.STATE_RINGING) {
                                ringingCall = call;
                                break;
                            }
                        }
                    }
                    // When no top-level call is ringing, this passes null, which disconnect
                    // ignores.
                    disconnect(ringingCall);
                } else
                    disconnect(conferenceCall);
            }
        } else if (calls != null && !calls.isEmpty()) {
            if (calls.size() > 1) {
                // If no call is both active and top-level, getActiveCall returns null and nothing
                // is ended.
                disconnect(getActiveCall(calls));
            } else {
                disconnect(calls.get(0));
            }

        } else {
            // Covers both a null list (no InCallService) and an empty one.
            parentCallActivity.finish();
        }


    }


    public static boolean hasPermission(ParentCallActivity parentCallActivity, String str) {

        // Checks the permission against this process's own pid and uid, so it reports what the app
        // itself holds.
        if (parentCallActivity.checkPermission(str, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }



        return false;
    }


    public static List<Call> getCallList(Context context) {
        InCallService inCallService = ((ICallApplication) context).inCallService;
        if (inCallService == null) {
            return null;
        }
        return inCallService.getCalls();
    }


    /**
     * An empty input gives null rather than an empty list. Otherwise only top-level calls are
     * kept, in order: conferences stay and their children are dropped.
     */
    public static ArrayList getCallWhichParentNull(List list) {
        if (list.isEmpty()) {
            return null;
        }
        ArrayList result = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Call call = (Call) list.get(i);
            if (call.getParent() == null) {
                result.add(call);
            }
        }
        return result;
    }




    /**
     * Returns an empty list rather than null on every path that cannot query. Querying is allowed
     * when the app is the default dialer or holds READ_PHONE_STATE, but the fetch itself still
     * needs both CALL_PHONE and READ_PHONE_STATE. For example, a default dialer lacking CALL_PHONE
     * gets a toast asking for the permission and an empty list.
     */
    public static List getCallCapablePhoneAccounts(ParentCallActivity parentCallActivity) {

        boolean isDefault = DefaultUtils.isAppDefaultSet(parentCallActivity);
        boolean canQuery = false;

        List list;
        if (isDefault
                || hasPermission(
                parentCallActivity,
                "android.permission.READ_PHONE_STATE")) {
            canQuery = true;
        }

        if (canQuery) {
            TelecomManager telecomManager = (TelecomManager) parentCallActivity.getSystemService(Context.TELECOM_SERVICE);
            if (telecomManager == null) {
                list = new ArrayList();
            } else if (hasPermission(parentCallActivity, "android.permission.CALL_PHONE")
                    && hasPermission(parentCallActivity, "android.permission.READ_PHONE_STATE")) {
                // 0 is PERMISSION_GRANTED, so the accounts are only requested while
                // READ_PHONE_STATE is held.
                if (ContextCompat.checkSelfPermission(parentCallActivity, "android.permission.READ_PHONE_STATE") != 0) {
                    list = new ArrayList();
                } else {
                    list = telecomManager.getCallCapablePhoneAccounts();
                }
            } else {
                Toast.makeText(parentCallActivity, parentCallActivity.getString(R.string.allow_phone_permission), Toast.LENGTH_LONG).show();
                list = new ArrayList();
            }
        } else {
            list = new ArrayList();
        }


        return list;
    }



}
