package com.beltavel.colorcallerscreen.AM_SplashData;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beltavel.colorcallerscreen.R;

/**
 * Second intro screen. Its button (AM_SecondScreen$1) shows the interstitial, then opens
 * AM_ThirdScreen.
 */
public class AM_SecondScreen extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_screen);
        findViewById(R.id.btnNext).setOnClickListener(new AM_SecondScreen$1(this));
    }
}
