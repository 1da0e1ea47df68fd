package com.beltavel.colorcallerscreen.CallerId.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered at runtime with screen on, screen off and media button actions. Only screen off is
 * handed on, so pressing the power key during a ring stops the spoken caller name.
 */
public final class ScreenReceiver extends BroadcastReceiver {

    public interface ScreenOFFInterface {
        void onPressed();
    }

    public final ScreenOFFInterface listener;

    public ScreenReceiver(ScreenOFFInterface listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && listener != null) {
            listener.onPressed();
        }
    }
}
