/*
 * Lets the user choose between the built-in ringtone and a custom one for the fake call, and marks
 * the current choice by showing one of two check images. When no ringtone path is stored yet, the
 * constructor stores the path of a file in the app's files directory and copies the bundled raw
 * ringtone into it. The stored path then decides which image is visible.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;

import defpackage.DefaultRingtoneClickListener;
import defpackage.RingtonePickClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FakeCallerRingtoneController {
    public final Activity activity;
    public final Preference preference;
    public RelativeLayout loutDefault, loutCustom;
    public AppCompatImageView iv_default, iv_custom;
    public final BetterActivityResult<Intent, ActivityResult> activityLauncher;

    public FakeCallerRingtoneController(Activity activity, Preference preference, BetterActivityResult<Intent, ActivityResult> activityLauncher) {
        this.activity = activity;
        this.preference = preference;
        this.activityLauncher = activityLauncher;
        loutDefault = activity.findViewById(R.id.loutDefault);
        loutCustom = activity.findViewById(R.id.loutCustom);
        iv_default = activity.findViewById(R.id.iv_default);
        iv_custom = activity.findViewById(R.id.iv_custom);

        loutDefault.setOnClickListener(new DefaultRingtoneClickListener(this));

        loutCustom.setOnClickListener(new RingtonePickClickListener(this));

        String uri = preference.getString("PREF_FC_RINGTONE", null);
        if (uri == null) {
            File file = new File(activity.getFilesDir(), "fake_def_ring_tone.mp3");
            preference.setString("PREF_FC_RINGTONE", file.getAbsolutePath());
            CopyRAWtoSDCard(file);
        }
        // The built-in choice is recognised by its file name inside the stored path, and any other
        // path counts as custom; on the first run uri is still the null read above, so the default
        // is marked.
        if (uri == null || uri.contains("fake_def_ring_tone.mp3")) {
            showView(iv_default);
        } else {
            showView(iv_custom);
        }
    }

    /**
     * Streams the raw ringtone resource into the given file in 1024-byte chunks until read returns
     * a count of zero or less.
     */
    public void CopyRAWtoSDCard(File file) {
        InputStream in;
        FileOutputStream out = null;
        byte[] buff = new byte[1024];
        int read = 0;

        try {
            in = activity.getResources().openRawResource(R.raw.incoming_call_ringtone);
            try {
                out = new FileOutputStream(file.getAbsolutePath());
                while ((read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                }
                out.close();
                in.close();
            } catch (Throwable e) {
                e.printStackTrace();
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ignored) {
                }
                if (in != null) {
                    in.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
    }

    /**
     * Keeps exactly one check image visible by hiding both and then showing the one passed in.
     */
    public void showView(AppCompatImageView iv) {
        iv_default.setVisibility(View.GONE);
        iv_custom.setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
    }
}
