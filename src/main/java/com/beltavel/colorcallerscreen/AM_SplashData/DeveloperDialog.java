/*
 * A modal dialog over the given activity with two ways out. Retry relaunches
 * AM_SplashScreenActivity and finishes that activity, and the other button opens the system
 * developer options screen. Back presses and outside touches are disabled, so only these buttons
 * move the user on.
 */
package com.beltavel.colorcallerscreen.AM_SplashData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavel.colorcallerscreen.R;

public final class DeveloperDialog extends Dialog {
    public final Activity activity;

    public DeveloperDialog(Activity activity) {
        super(activity);
        this.activity = activity ;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width (-1, match parent) and wrap-content height, with a transparent window so only
        // the layout's own drawing shows.
        getWindow().setLayout(-1, -2);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_developer_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView bDeveloperOff = (TextView) findViewById(R.id.turnoff_buttton);
        ((TextView) findViewById(R.id.retry_buttton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                activity.startActivity(new Intent(activity, AM_SplashScreenActivity.class));
                activity.finish();
            }
        });
        bDeveloperOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The dialog stays open and the activity keeps running, so the user can return and
                // press Retry.
                activity.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
            }
        });
    }
}
