/*
 * Formats a millisecond duration as mm:ss, or as HH:mm:ss once it reaches an hour; hours wrap at
 * 24, so whole days are dropped.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.annotation.SuppressLint;

public final class SongUtil {
    @SuppressLint({"DefaultLocale"})
    public static String convertMillieToHMmSsNew(long millis) {
        // For 3,725,000 ms: seconds are 3725 % 60 = 5, minutes 62 % 60 = 2 and hours 1, giving
        // 01:02:05.
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / 60000) % 60;
        long hours = (millis / 3600000) % 24;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)});
        }
        return String.format("%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)});
    }
}
