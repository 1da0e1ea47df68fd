/*
 * Broadcast receiver that, once a network connection is active, loads data into
 * AM_WallpaperActivity, but only while its prefs hold no "list" string. Online, it fetches remote
 * data; otherwise it loads local tab data and calls Constant.open.
 */
package com.beltavel.colorcallerscreen.iosdialpad.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_WallpaperActivity;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    public interface OnNetworkReadyListener {
    }

    public final OnNetworkReadyListener mListener;

    public NetworkChangeReceiver(OnNetworkReadyListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // A null active network counts as disconnected, so nothing runs.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if (isConnected) {
            // The listener must be an AM_WallpaperActivity. A listener of any other type throws
            // ClassCastException here, outside the try.
            AM_WallpaperActivity networkReadyListener = (AM_WallpaperActivity) mListener;
            try {

                // Once "list" is stored, later connectivity broadcasts do nothing. Any exception
                // inside this block is caught and dropped.
                if (networkReadyListener.prefs.getString("list") == null) {
                    if (Constant.isOnline(networkReadyListener)) {
                        networkReadyListener.fetchRemoteData();
                    } else {
                        networkReadyListener.settabdata();
                        Constant.open(networkReadyListener);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
