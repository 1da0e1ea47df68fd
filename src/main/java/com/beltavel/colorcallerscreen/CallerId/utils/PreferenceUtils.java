/*
 * A lazily created, process-wide instance. getInstance never sets sharedPreferences, editor or
 * isInit, so they stay null and false until a caller assigns them.
 */
package com.beltavel.colorcallerscreen.CallerId.utils;

import android.content.SharedPreferences;

public final class PreferenceUtils {
    public static PreferenceUtils mInstance;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public boolean isInit = false;

    public static PreferenceUtils getInstance() {
        if (PreferenceUtils.mInstance == null) {
            PreferenceUtils.mInstance = new PreferenceUtils();
        }
        return PreferenceUtils.mInstance;
    }


}
