/*
 * Keeps Gson-serialized models in a private SharedPreferences file. A list of QuickResponseModel
 * objects is stored as one string under quickResList, with their JSON texts joined by a fixed
 * separator. A single SpeedDialModel is stored under a key the caller chooses. putListObject and
 * getListObject must use the same separator so that the list splits back into the same parts.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beltavel.colorcallerscreen.iosdialpad.model.QuickResponseModel;
import com.beltavel.colorcallerscreen.iosdialpad.model.SpeedDialModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public final class TinyDB
{
    public final SharedPreferences preferences;

    public TinyDB(Context context)
    {
        preferences = context.getSharedPreferences("app.VideoStatusPref2", 0);
    }

    public final ArrayList getListObject() {
        Gson gson = new Gson();
        // With nothing stored the default is an empty string, for which TextUtils.split returns an
        // empty array, so the result is an empty list.
        ArrayList parts = new ArrayList(Arrays.asList(TextUtils.split(preferences.getString("quickResList", ""), "‚‗‚")));
        ArrayList result = new ArrayList();
        String str;
        for (Iterator iterator = parts.iterator(); iterator.hasNext(); result.add(gson.fromJson(str, QuickResponseModel.class)))
            str = (String)iterator.next();

        return result;
    }

    public final Object getObject(String key)
    {
        // A missing key gives an empty string, for which Gson returns null.
        return new Gson().fromJson(preferences.getString(key, ""), SpeedDialModel.class);
    }

    public final void putListObject(ArrayList list)
    {
        Gson gson = new Gson();
        ArrayList jsonList = new ArrayList();
        Object obj;
        for(Iterator iterator = list.iterator(); iterator.hasNext(); jsonList.add(gson.toJson(obj)))
            obj = iterator.next();

        // apply writes to disk in the background, while later reads see the new value at once.
        preferences.edit().putString("quickResList", TextUtils.join("‚‗‚", (String[])jsonList.toArray(new String[jsonList.size()]))).apply();
    }

    public final void putObject(SpeedDialModel obj, String key)
    {
        Object prefs = preferences;
        // A null model stores a null string, which the editor treats as removing the key.
        if(obj == null) {
            Objects.requireNonNull(key);
            ((SharedPreferences) (prefs)).edit().putString(key, null).apply();
        } else {
            Objects.requireNonNull(key);
            String json = (new Gson()).toJson(obj);
            ((SharedPreferences) (prefs)).edit().putString(key, json).apply();
        }
    }
}
