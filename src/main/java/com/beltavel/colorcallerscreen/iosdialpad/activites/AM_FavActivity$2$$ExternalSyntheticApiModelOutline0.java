/*
 * Builds a 50 ms one-shot vibration at the device's default amplitude (-1).
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.os.VibrationEffect;

public final class AM_FavActivity$2$$ExternalSyntheticApiModelOutline0 {
    public static VibrationEffect createOneShotVibration() {
        return VibrationEffect.createOneShot(50L, -1);
    }
}
