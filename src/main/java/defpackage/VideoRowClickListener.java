/*
 * Handles a click on a home list row. It checks the network, shows an interstitial ad whose
 * callback carries the row's four strings, and finishes the activity unless the adapter is in its
 * "checkNum" mode. The four strings pass unchanged from the constructor to the AM_HomeAdapter
 * callback.
 */
package defpackage;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_HomeAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_HomeAdapter$$ExternalSyntheticLambda0;
import com.pesonal.adsdk.AppManage;

// Shows an interstitial before continuing when online, otherwise reports the missing connection.
public final class VideoRowClickListener implements View.OnClickListener {
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final AM_HomeAdapter adapter;
    public VideoRowClickListener(AM_HomeAdapter adapter, String str, String str2, String str3, String str4) {
        this.adapter = adapter;
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
        this.fourthValue = str4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = this.firstValue;
        String str2 = this.secondValue;
        String str3 = this.thirdValue;
        String str4 = this.fourthValue;
        AM_HomeAdapter adapter = this.adapter;
        Activity activity = adapter.activity;
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null network info means no network at all; a network that exists but is not connected
        // is treated the same.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            // The lambda holds the adapter and the four strings and runs after the ad flow; the
            // count key and ad unit ids come from AppManage.
            AppManage.getInstance(activity).show_INTERSTIAL(new AM_HomeAdapter$$ExternalSyntheticLambda0(adapter, str, str2, str3, str4), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
        }
        // This check runs in both branches, so the activity finishes right after show_INTERSTIAL
        // returns, or after the toast.
        if (adapter.contactNumber.equals("checkNum")) {
            return;
        }
        activity.finish();
    }
}
