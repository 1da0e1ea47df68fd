package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.pesonal.adsdk.AppManage;

public final class ChangeCallAccountClickListener implements View.OnClickListener {
    private final SettingController controller;

    public ChangeCallAccountClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // Set before startActivity, so it is already true by the time this activity goes to the
        // background.
        AppManage.interStatus = true;
        // If no activity handles this intent action, startActivity throws
        // ActivityNotFoundException; the flag is then cleared, as no other screen comes up.
        try {
            this.controller.activity.startActivity(new Intent("android.telecom.action.CHANGE_PHONE_ACCOUNTS"));
        } catch (ActivityNotFoundException e) {
            AppManage.interStatus = false;
        }
    }
}
