/*
 * Fills the schedule list with one row per delay choice, from 10 seconds to 30 minutes, and hands
 * each row's click to FakeCallAlarmClickListener together with that delay in milliseconds.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FakeCallSettingActivity;
import com.google.android.material.textview.MaterialTextView;

import defpackage.FakeCallAlarmClickListener;

@SuppressLint("WrongConstant")
final public class FakeCallerScheduleController {
    public FakeCallerScheduleController(AM_FakeCallSettingActivity iCallSettingActivity) {
        LinearLayout scheduleLout = iCallSettingActivity.findViewById(R.id.scheduleLout);
        // Clearing first keeps rows from piling up if the controller is built again for the same
        // screen.
        scheduleLout.removeAllViews();
        String[] alarmNameArr = new String[]{"10 second", "30 second", "1 minute", "5 minute", "10 minute", "30 minute"};
        // Delays match the labels above by index, e.g. index 3 is "5 minute" = 5 × 60 × 1000 =
        // 300000 ms, so both arrays must keep the same length and order.
        long[] alarmTyperr = new long[]{10 * 1000L, 30 * 1000L, 60 * 1000L, 5 * 60 * 1000L, 10 * 60 * 1000L, 30 * 60 * 1000L};
        for (int a = 0; a < alarmNameArr.length; a++) {
            String alarmName = alarmNameArr[a];
            long type = alarmTyperr[a];
            View view = iCallSettingActivity.getLayoutInflater().inflate(R.layout.item_phone_account_list, null);
            scheduleLout.addView(view);
            MaterialTextView t = view.findViewById(R.id.textView);
            t.setText(alarmName);
            t.setOnClickListener(new FakeCallAlarmClickListener(iCallSettingActivity, type));
        }
    }
}
