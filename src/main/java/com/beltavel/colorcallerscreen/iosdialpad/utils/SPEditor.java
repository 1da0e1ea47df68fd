/*
 * Editor wrapper that encrypts both keys and values through SecureSharedPreferences.encrypt before
 * handing them to the underlying editor of SecureSharedPreferences.sharedPreferences. Typed puts
 * are turned into their string form first, so every entry is stored as an encrypted string that
 * the reading side must decrypt and parse back. apply and commit pass straight through.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.annotation.TargetApi;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class SPEditor implements SharedPreferences.Editor {
    public final SharedPreferences.Editor editor;

    /**
     * Reads the static sharedPreferences field, so that field must be assigned before any SPEditor
     * is built.
     */
    public SPEditor() {
        this.editor = SecureSharedPreferences.sharedPreferences.edit();
    }

    @Override
    @TargetApi(9)
    public final void apply() {
        editor.apply();
    }

    @Override
    public final SharedPreferences.Editor clear() {
        editor.clear();
        return this;
    }

    @Override
    public final boolean commit() {
        return editor.commit();
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        editor.putString(SecureSharedPreferences.encrypt(key), SecureSharedPreferences.encrypt(Boolean.toString(value)));
        return this;
    }

    @Override
    public final SharedPreferences.Editor putFloat(String key, float value) {
        editor.putString(SecureSharedPreferences.encrypt(key), SecureSharedPreferences.encrypt(Float.toString(value)));
        return this;
    }

    @Override
    public final SharedPreferences.Editor putInt(String key, int value) {
        // For example, putInt(k, 42) stores encrypt("42") under encrypt(k).
        editor.putString(SecureSharedPreferences.encrypt(key), SecureSharedPreferences.encrypt(Integer.toString(value)));
        return this;
    }

    @Override
    public final SharedPreferences.Editor putLong(String key, long value) {
        editor.putString(SecureSharedPreferences.encrypt(key), SecureSharedPreferences.encrypt(Long.toString(value)));
        return this;
    }

    @Override
    public final SharedPreferences.Editor putString(String key, String value) {
        editor.putString(SecureSharedPreferences.encrypt(key), SecureSharedPreferences.encrypt(value));
        return this;
    }

    @Override
    @TargetApi(11)
    public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        // Each element is encrypted separately into a new set, leaving the caller's set untouched.
        Set<String> value = new HashSet<>(values.size());
        for (String v : values) {
            value.add(SecureSharedPreferences.encrypt(v.toString()));
        }
        editor.putStringSet(SecureSharedPreferences.encrypt(key), value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor remove(String key) {
        // The key is encrypted the same way as in the put methods, because stored keys are kept in
        // that form.
        editor.remove(SecureSharedPreferences.encrypt(key));
        return this;
    }
}
