// Stand-in for the ad SDK's "Install now" button listener: opens the given link and closes the
// dialog.
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ADS_SplashActivity$5 implements View.OnClickListener {
    private final Activity activity;
    private final String uri;
    private final Dialog dialog;

    public ADS_SplashActivity$5(Activity activity, String uri, Dialog dialog) {
        this.activity = activity;
        this.uri = uri;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        dialog.dismiss();
    }
}
