// Stand-in for the ad SDK's "Update now" button listener: opens the app's store page.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ADS_SplashActivity$4 implements View.OnClickListener {
    private final Activity activity;

    public ADS_SplashActivity$4(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
