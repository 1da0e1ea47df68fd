package com.beltavel.colorcallerscreen.AM_SplashData;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beltavel.colorcallerscreen.R;
import com.pesonal.adsdk.AppManage;

/**
 * Intro screen opened after the splash when the ad config asks for it. Its button shows the
 * interstitial, then opens AM_FourthScreen.
 */
public class AM_ThirdScreen extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_screen);
        findViewById(R.id.btnNext).setOnClickListener(view -> AppManage.getInstance(this).show_INTERSTIAL(
                () -> startActivity(new Intent(this, AM_FourthScreen.class)),
                AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1));
    }
}
