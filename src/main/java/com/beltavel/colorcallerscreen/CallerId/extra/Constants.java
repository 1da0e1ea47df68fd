package com.beltavel.colorcallerscreen.CallerId.extra;

import android.os.Environment;

/**
 * The static block runs once, when the class is first loaded.
 */
public final class Constants {

     static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
