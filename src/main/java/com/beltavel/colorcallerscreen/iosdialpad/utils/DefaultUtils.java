/*
 * Reports whether this app is the default dialer.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telecom.TelecomManager;

@SuppressLint("WrongConstant")
public final class DefaultUtils {

    public static boolean isAppDefaultSet(Context context) {
        TelecomManager telecom = ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE));
        String defaultPackage = telecom.getDefaultDialerPackage();

        // A null default package also counts as set.
        return defaultPackage == null || defaultPackage.equals(context.getPackageName());
    }
}
