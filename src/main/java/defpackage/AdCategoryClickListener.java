/*
 * Handles a tap on a category list row. It asks the connectivity service whether a network is
 * active and connected. If one is, it shows an interstitial through AppManage and passes a
 * callback built from the adapter and the row's name, URL and type. Otherwise it shows a short "No
 * Internet Connection" snackbar. After either branch, the hosting activity is finished unless the
 * adapter's contactNumber equals "checkNum".
 */
package defpackage;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_CatListAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_CatListAdapter$$ExternalSyntheticLambda0;
import com.google.android.material.snackbar.Snackbar;
import com.pesonal.adsdk.AppManage;

public final class AdCategoryClickListener implements View.OnClickListener {
    /**
     * Row data captured when the row is bound, copied into locals on click and handed unchanged to
     * the interstitial callback.
     */
    public final AM_CatListAdapter adapter;
    public final String item_name;
    public final String item_type;
    public final String item_url;

    public AdCategoryClickListener(AM_CatListAdapter catListAdapter, String itemName, String itemUrl, String itemType) {
        this.adapter = catListAdapter;
        this.item_name = itemName;
        this.item_url = itemUrl;
        this.item_type = itemType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean connected;
        String itemName = this.item_name;
        String itemUrl = this.item_url;
        String itemType = this.item_type;
        AM_CatListAdapter catListAdapter = this.adapter;
        Activity activity = catListAdapter.activity;
        try {
            // getActiveNetworkInfo returns null when no network is active, so null counts as
            // offline before isConnected is checked.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                connected = false;
            } else {
                connected = true;
            }
            if (connected) {
                // The callback gets the adapter and the three row strings in the order name, URL,
                // type; the three AppManage static values pass through unchanged.
                AppManage.getInstance(activity).show_INTERSTIAL(new AM_CatListAdapter$$ExternalSyntheticLambda0(catListAdapter, itemName, itemUrl, itemType), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
            } else {
                // -1 is Snackbar's short display length.
                Snackbar.make(catListAdapter.parentLayout, "No Internet Connection", -1).show();
            }
            // This runs after both branches, so the activity also finishes while offline; a null
            // contactNumber throws here and is swallowed by the catch below.
            if (!catListAdapter.contactNumber.equals("checkNum")) {
                activity.finish();
            }
        } catch (Exception e) {
            // Any exception is printed and dropped, and the steps after the one that failed are
            // skipped.
            e.printStackTrace();
        }
    }
}
