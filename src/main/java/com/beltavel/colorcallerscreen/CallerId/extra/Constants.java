package com.beltavel.colorcallerscreen.CallerId.extra;

import android.os.Environment;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.AppUtils;

/**
 * The static block runs once, when the class is first loaded.
 */
public final class Constants {

     static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Asks for a store rating when the user backs out of the main screen. Rating opens the store
     * page and is remembered under "ratingGiven", so the main screen stops asking; Exit leaves the
     * app as the back press would have.
     */
    public static void RateUs(Preference preference, AM_MainActivity activity) {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom))
                .setTitle("Rate Us")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setCancelable(true)
                .setPositiveButton("Rate Now", (dialogInterface, which) -> {
                    preference.setBoolean("ratingGiven", true);
                    AppUtils.rateApp(activity);
                })
                .setNegativeButton("Exit", (dialogInterface, which) -> activity.finish())
                .create();
        dialog.show();
    }
}
