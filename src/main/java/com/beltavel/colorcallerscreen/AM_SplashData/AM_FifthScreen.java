package com.beltavel.colorcallerscreen.AM_SplashData;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.beltavel.colorcallerscreen.CallerId.extra.PermissionCenter;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ColorCallPermissionActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DefaultUtils;
import com.pesonal.adsdk.AppManage;

/**
 * Last intro screen. After the interstitial it goes where the splash's GotoMainScree would: the
 * main screen when the app is the default dialer (and, from API 33, may post notifications and
 * read contacts), else the permission screen. The intro screens are closed with it.
 */
public class AM_FifthScreen extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_screen);
        findViewById(R.id.btnNext).setOnClickListener(view -> AppManage.getInstance(this).show_INTERSTIAL(
                this::gotoMainScreen, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1));
    }

    public final void gotoMainScreen() {
        boolean ready = DefaultUtils.isAppDefaultSet(this);
        if (Build.VERSION.SDK_INT >= 33) {
            ready = ready && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0 && PermissionCenter.checkContactPermission(this);
        }
        startActivity(new Intent(this, ready ? AM_MainActivity.class : AM_ColorCallPermissionActivity.class));
        finishAffinity();
    }
}
