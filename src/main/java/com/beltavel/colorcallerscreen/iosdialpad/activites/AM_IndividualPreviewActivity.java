package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX.PurePlayerView;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

import defpackage.DismissDialogRunnable;
import defpackage.IndividualPreviewClickListener;
import defpackage.IndividualPreviewClickListener2;
import defpackage.PreviewClickListener;
import defpackage.PreviewDismissListener;

/**
 * Shows the call theme one contact rings with: its own entry in the "VideoSave" preferences, or
 * the theme set for everyone. The theme can be changed through the gallery for this contact only,
 * or removed so the contact falls back to the common theme.
 */
public class AM_IndividualPreviewActivity extends AppCompatActivity {
    public String contactNumber;
    public Preference mPreference;
    public PurePlayerView videoView;
    public ImageView themeBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_preview);
        mPreference = new Preference(this);
        contactNumber = getIntent().getStringExtra("ContactNumber");
        videoView = findViewById(R.id.videoView);
        themeBackground = findViewById(R.id.themeBG);
        String name = PhoneBookUtils.searchDisplayName(this, contactNumber);
        ((TextView) findViewById(R.id.tv_contactName)).setText(name == null ? contactNumber : name);
        ((TextView) findViewById(R.id.tv_contactNumber)).setText(contactNumber);

        findViewById(R.id.ivBack).setOnClickListener(new PreviewClickListener(this));
        findViewById(R.id.btnChangeTheme).setOnClickListener(new IndividualPreviewClickListener(this));
        findViewById(R.id.btnRemoveTheme).setOnClickListener(new IndividualPreviewClickListener2(this));
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    // The gallery applies the picked theme to this number only.
    public void onChangeThemeClick(View view) {
        startActivity(new Intent(this, AM_WallpaperActivity.class).putExtra("ContactNumber", contactNumber));
    }

    public void onRemoveThemeClick(View view) {
        getSharedPreferences("VideoSave", 0).edit().remove(contactNumber).commit();
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText("Color Theme!");
        sweetAlertDialog.setContentText("Theme Removed for this Contact!");
        sweetAlertDialog.setOnDismissListener(new PreviewDismissListener(this));
        sweetAlertDialog.show();
        new Handler().postDelayed(new DismissDialogRunnable(sweetAlertDialog), 1000);
    }

    /**
     * Same choice as the call screen: an .mp4 or the bundled video plays, another bundled resource
     * shows the fixed picture, anything else is an image file.
     */
    public void showTheme() {
        String path = getSharedPreferences("VideoSave", 0).getString(contactNumber, null);
        if (path == null && mPreference.getBoolean("alvideo", false)) {
            path = mPreference.getString("videouri", null);
        }
        String rawVideo = "android.resource://" + getPackageName() + "/" + R.raw.a5;
        if (path == null) {
            videoView.setVisibility(View.GONE);
            themeBackground.setImageResource(2131231323);
        } else if (!path.contains(".mp4") && !path.equals(rawVideo)) {
            videoView.setVisibility(View.GONE);
            if (path.contains("android.resource")) {
                themeBackground.setImageResource(2131231323);
            } else {
                themeBackground.setImageURI(Uri.parse(path));
            }
        } else {
            videoView.setVisibility(View.VISIBLE);
            videoView.setResizeMode(4);
            videoView.initializePlayer();
            if (path.equals(rawVideo)) {
                videoView.setRawVideoPath(this, path);
            } else {
                videoView.setVideoPath(path, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again each time, so a theme applied from the gallery shows on return.
        showTheme();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.releasePlayer();
    }
}
