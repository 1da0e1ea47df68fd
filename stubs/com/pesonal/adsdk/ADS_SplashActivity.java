// Stand-in for the ad SDK's base activity. There is no config server: ADSinit keeps the defaults
// in AppManage and reports success at once.
package com.pesonal.adsdk;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class ADS_SplashActivity extends AppCompatActivity {
    // Key for the encrypted config values; used only when AppManage.isEncrypt is 1.
    public static String auth_key = "";

    public void ADSinit(Activity activity, int versionCode, getDataListner listener) {
        AppManage.activity = activity;
        listener.onsuccess();
    }
}
