/*
 * Starts a call-log observer that passes missed calls to a MissedCallLogListener built around the
 * running CallService, when started with the missed-call update action. It needs READ_CALL_LOG
 * granted to this process and a CallService registered on the application. If either is missing,
 * or the intent or its action is null or different, the intent is dropped without any output.
 */
package com.beltavel.colorcallerscreen.CallerId.service;

import android.Manifest;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.iosdialpad.observer.CallLogAsyncObserver;

import defpackage.MissedCallLogListener;

public final class CallLogNotificationsService extends IntentService {

    public CallLogNotificationsService() {
        super(CallLogNotificationsService.class.getName());
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        int permissionCheck = getApplicationContext().checkPermission(Manifest.permission.READ_CALL_LOG, Process.myPid(), Process.myUid());
        // Set by CallService.onCreate, so it is null until the in-call service has been created.
        CallService inCallService = ((ICallApplication) getApplicationContext()).inCallService;
        if (intent != null && permissionCheck == PackageManager.PERMISSION_GRANTED) {
            String action = intent.getAction();
            if (action != null && action.equals("com.beltavel.colorcallerscreen.CallerId.service.UPDATE_MISSED_CALL_NOTIFICATIONS") && inCallService != null) {
                new CallLogAsyncObserver(getApplicationContext(), true, true).startObserver(new MissedCallLogListener(inCallService));
            }
        }
    }
}
