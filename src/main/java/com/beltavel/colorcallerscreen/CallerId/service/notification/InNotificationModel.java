/*
 * Holds the number and optional display name shown on an incoming-call notification, plus the
 * CallModel for a real call (left null by both constructors and set by the caller).
 */
package com.beltavel.colorcallerscreen.CallerId.service.notification;

import com.beltavel.colorcallerscreen.CallerId.main.model.CallModel;

public final class InNotificationModel {
    public String phoneNumberOfCall, nameFromCall;
    public CallModel callModel;

    public InNotificationModel(String phoneNumberOfCall, String nameFromCall) {
        this.phoneNumberOfCall = phoneNumberOfCall;
        this.nameFromCall = nameFromCall;
    }
    public InNotificationModel() {
    }

}
