/*
 * Wraps the app's default SharedPreferences so that each key and value is AES-encrypted and
 * Base64-encoded before storage and decrypted on read. The constructor sets static fields that
 * every instance shares, and the static encrypt and decrypt also use them, so an instance must be
 * built before either is called. Typed getters encrypt the key, look up the stored string, then
 * decrypt and parse it, so every value is stored as an encrypted string whatever its type.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecureSharedPreferences
        implements SharedPreferences {
    /**
     * Raw AES key bytes shared by all instances. They stay null until a constructor finishes key
     * setup, and while null, encrypt and decrypt catch the resulting failure and return null.
     */
    public static byte[] keyBytes;
    /**
     * The underlying store, taken from the first Context passed in; later constructors reuse it.
     */
    public static SharedPreferences sharedPreferences;

    public SecureSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        try {
            // The preference key holding the AES key is derived from the package name and the device id.
            String packageName = context.getPackageName();
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            // PBKDF2 with HMAC-SHA1, 1000 iterations and a 256-bit output, with the package name
            // as password and the device id bytes as salt. The same app on the same device always
            // derives the same name, so the saved key is found again on each launch.
            String prefKey = Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(packageName.toCharArray(), androidId.getBytes(), 1000, 256)).getEncoded(), Base64.NO_PADDING | Base64.NO_WRAP);
            String encodedKey = sharedPreferences.getString(prefKey, null);
            if (encodedKey == null) {
                SecureRandom sr = new SecureRandom();
                KeyGenerator kgen = KeyGenerator.getInstance("AES");
                // Tries a 256-bit key first, then 192, then 128 if the provider rejects a size.
                try {
                    kgen.init(256, sr);
                } catch (Exception e) {
                    try {
                        kgen.init(192, sr);
                    } catch (Exception e1) {
                        kgen.init(128, sr);
                    }
                }
                encodedKey = Base64.encodeToString(kgen.generateKey().getEncoded(), Base64.NO_PADDING | Base64.NO_WRAP);
                // commit writes synchronously, so the key is persisted before any value is
                // encrypted with it.
                sharedPreferences.edit().putString(prefKey, encodedKey).commit();
            }
            keyBytes = Base64.decode(encodedKey, Base64.NO_PADDING | Base64.NO_WRAP);
            return;
        } catch (Throwable e) {
            new IllegalStateException(e);
        }
    }

    public static String encrypt(String value) {
        // Null and empty strings pass through unencrypted, so an empty key or value is stored as
        // is.
        if ((value == null) || (value.length() == 0)) {
            return value;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            // The Base64 flags must match those used in decrypt. Lookups by key depend on encrypt
            // giving the same text every time for the same input and key bytes.
            value = Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_PADDING | Base64.NO_WRAP);
            return value;
        } catch (Throwable e) {
            Log.w(SecureSharedPreferences.class.getName(), "encrypt", e);
        }
        // Any cipher or encoding failure is logged and yields null.
        return null;
    }

    public static String decrypt(String value) {
        if ((value == null) || (value.length() == 0)) {
            return value;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            // A wrong key or damaged text makes doFinal throw, so the result is null.
            value = new String(cipher.doFinal(Base64.decode(value, Base64.NO_PADDING | Base64.NO_WRAP)), "UTF-8");
            return value;
        } catch (Throwable e) {
            Log.w(SecureSharedPreferences.class.getName(), "decrypt", e);
        }
        return null;
    }

    @Override
    public final boolean contains(String key) {
        return sharedPreferences.contains(encrypt(key));
    }

    @Override
    public final SharedPreferences.Editor edit() {
        return new SPEditor();
    }

    /**
     * Decrypts every stored key and the string form of every value. Values come back as strings,
     * not their original types, and entries whose decryption throws are left out.
     */
    @Override
    public final Map<String, ?> getAll() {
        Map<String, ?> all = sharedPreferences.getAll();
        HashMap map = new HashMap(all.size());
        Iterator iterator = all.entrySet().iterator();
        for (; iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            try {
                map.put(decrypt((String) entry.getKey()), decrypt(entry.getValue().toString()));
            } catch (Exception e) {
            }
        }
        return map;
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        // A missing entry returns the default. parseBoolean never throws: any text other than true
        // (ignoring case), including a null from a failed decrypt, reads as false.
        String stored = sharedPreferences.getString(encrypt(key), null);
        if (stored == null) {
            return defValue;
        }
        try {
            boolean value = Boolean.parseBoolean(decrypt(stored));
            return value;
        } catch (NumberFormatException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    @Override
    public final float getFloat(String key, float defValue) {
        String stored = sharedPreferences.getString(encrypt(key), null);
        if (stored == null) {
            return defValue;
        }
        try {
            float value = Float.parseFloat(decrypt(stored));
            return value;
        } catch (NumberFormatException e) {
            // Unparseable text is reported as ClassCastException, the exception SharedPreferences
            // uses for a value of the wrong type.
            throw new ClassCastException(e.getMessage());
        }
    }

    @Override
    public final int getInt(String key, int defValue) {
        String stored = sharedPreferences.getString(encrypt(key), null);
        if (stored == null) {
            return defValue;
        }
        try {
            int value = Integer.parseInt(decrypt(stored));
            return value;
        } catch (NumberFormatException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    @Override
    public final long getLong(String key, long defValue) {
        String stored = sharedPreferences.getString(encrypt(key), null);
        if (stored == null) {
            return defValue;
        }
        try {
            long value = Long.parseLong(decrypt(stored));
            return value;
        } catch (NumberFormatException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    @Override
    public final String getString(String key, String defValue) {
        String stored = sharedPreferences.getString(encrypt(key), null);
        if (stored != null) {
            // A stored value that fails to decrypt returns null rather than defValue.
            return decrypt(stored);
        }
        return defValue;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final Set<String> getStringSet(String key, Set<String> defValues) {
        // Each element was encrypted on its own, so each is decrypted separately into a new set,
        // and the stored set is left untouched.
        Set<String> set = sharedPreferences.getStringSet(encrypt(key), null);
        if (set != null) {
            Set<String> decrypted = new HashSet<String>(set.size());
            defValues = decrypted;

            for (String str : set) {
                decrypted.add(decrypt(str));
            }
        }
        return defValues;
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Listeners attach to the underlying store, so callbacks receive the encrypted key names.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
