/*
 * Saves the fake-caller settings held by FakeCallerInfoController into Preference, then leaves the
 * settings screen. The name and number are stored as strings. A chosen picture is written as a
 * JPEG into the app's files directory, and its absolute path is stored. The image key is set to
 * null both when there is no bitmap and when writing the file fails.
 */
package defpackage;

import android.graphics.Bitmap;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FakeCallSettingActivity;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerInfoController;

import java.io.File;
import java.io.FileOutputStream;

public final class FakeCallSaveClickListener implements View.OnClickListener {
    public final FakeCallerInfoController controller;

    public FakeCallSaveClickListener(FakeCallerInfoController fakeCallerInfoController) {
        this.controller = fakeCallerInfoController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        FakeCallerInfoController fakeCallerInfoController = this.controller;
        String name = fakeCallerInfoController.lbl_name;
        Preference preference = fakeCallerInfoController.preference;
        preference.setString("PREF_FC_NAME", name);
        preference.setString("PREF_FC_NUMBER", fakeCallerInfoController.lbl_number);
        Bitmap bitmap = fakeCallerInfoController.thumbBitmap;
        AM_FakeCallSettingActivity activity = fakeCallerInfoController.activity;
        // A null bitmap clears any image path saved earlier.
        if (bitmap == null) {
            preference.setString("PREF_FC_IMAGE", null);
        } else {
            // The file name is fixed, so each save overwrites the previous picture.
            File file = new File(activity.getFilesDir(), "fake_call_image.jpg");
            try {
                file.createNewFile();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Quality 100 is the highest JPEG setting. Try-with-resources closes the
                    // stream even if compress throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                // The path is stored only after the file has been written without an exception.
                preference.setString("PREF_FC_IMAGE", file.getAbsolutePath());
            } catch (Exception e) {
                preference.setString("PREF_FC_IMAGE", null);
                e.printStackTrace();
            }
        }
        // This is reached on every path, including a failed image write, so the screen always
        // closes after saving.
        activity.onBackPressed();
    }
}
