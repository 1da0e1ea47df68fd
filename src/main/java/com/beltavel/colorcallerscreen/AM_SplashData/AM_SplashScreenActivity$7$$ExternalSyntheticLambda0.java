package com.beltavel.colorcallerscreen.AM_SplashData;

import android.content.Intent;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;
import com.beltavel.colorcallerscreen.iosdialpad.controller.SettingController;
import com.beltavel.colorcallerscreen.iosdialpad.controller.CallAnnouncerClickListener;
import com.pesonal.adsdk.AppManage;

public final class AM_SplashScreenActivity$7$$ExternalSyntheticLambda0 implements AppManage.MyCallback {
    public final int classId;
    public final Object target;

    public AM_SplashScreenActivity$7$$ExternalSyntheticLambda0(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    public final void callbackCall() {
        int i = this.classId;
        Object obj = this.target;
        // classId selects the action. 0 treats target as the splash activity and goes to its next
        // screen. Any other value expects a CallAnnouncerClickListener and opens
        // AM_CallAnnouncerActivity from its controller's activity. A mismatched target throws
        // ClassCastException.
        switch (i) {
            case 0:
                ((AM_SplashScreenActivity) obj).nextscreen();
                return;
            default:
                SettingController controller = ((CallAnnouncerClickListener) obj).controller;
                controller.activity.startActivity(new Intent(controller.activity, AM_CallAnnouncerActivity.class));
                return;
        }
    }
}
