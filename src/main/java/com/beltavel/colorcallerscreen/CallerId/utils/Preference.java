/*
 * A thin wrapper over the "app.VideoStatusPref" preferences file, the same file
 * ReminderBroadcastReceiver writes the reminder number to. Each setter commits at once.
 */
package com.beltavel.colorcallerscreen.CallerId.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class Preference {
    public final SharedPreferences pref;
    public final SharedPreferences.Editor editor;



    @SuppressLint("CommitPrefEdits")
    public Preference( Context context) {
        // Mode 0 is MODE_PRIVATE. One editor is kept for the object's lifetime and reused by every
        // setter.
        this.pref = context.getSharedPreferences("app.VideoStatusPref", 0);
        this.editor = this.pref.edit();
    }


    public final String getString(String key) {
        return this.pref.getString(key, null);
    }




    /**
     * A missing key reads as 0 here, as null through getString(key) and as 1.0f through getFloat.
     */
    public final Integer getInteger(String key) {
        return this.pref.getInt(key, 0);
    }




    public final void setBoolean(String key,  Boolean value) {
        // Unboxing throws NullPointerException when value is null.
        boolean bool = value;
        this.editor.putBoolean(key, bool);
        this.editor.commit();
    }




    public final void setInteger(String key,  Integer value) {
        int i = value;
        this.editor.putInt(key, i);
        this.editor.commit();
    }



    public final void setString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }

    public final String getString(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }


    public final Boolean getBoolean(String key,  boolean defaultValue) {
        return this.pref.getBoolean(key, defaultValue);
    }


    public final float getFloat(String key) {
        return this.pref.getFloat(key, 1.0f);
    }
}
