/*
 * Places the given text, under the given label, on the system clipboard as a plain-text primary
 * clip, replacing whatever clip was there.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class CopyPasteUtils {

    @SuppressLint("WrongConstant")
    public static void copyText(Activity activity, String label, String text){
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = android.content.ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }
}
