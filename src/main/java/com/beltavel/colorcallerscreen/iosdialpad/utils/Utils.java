/*
 * Static helpers that format a phone number for the default locale's country, falling back to the
 * raw input when formatting returns null, and that read a color resource.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

public final class Utils {
    public static String formatPhoneNo(String number) {
        String formatNumber = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
        return formatNumber != null ? formatNumber : number;
    }

    public static int getColorWrapper(Context context, int colorRes) {
        // A null theme resolves the color without applying theme attributes.
        return ResourcesCompat.getColor(context.getResources(), colorRes, null);
    }
}
