/*
 * Reports the outcome of saving a ringtone file from the music picker. On success, it clears the
 * fake-call notification, stores the file's absolute path under PREF_FC_RINGTONE, returns
 * RESULT_OK (-1) and closes the picker. On failure, it only shows a toast and leaves the screen
 * open.
 */
package defpackage;

import android.widget.Toast;

import com.beltavel.colorcallerscreen.CallerId.main.NotificationHandlerService;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MusicPickerActivity;

import java.io.File;

public final class RingtoneSavedRunnable implements Runnable
{
    public final AM_MusicPickerActivity activity;
    public final File file;
    public final boolean success;

    public RingtoneSavedRunnable(AM_MusicPickerActivity aMMusicPickerActivity, boolean saved, File ringtoneFile)
    {
        activity = aMMusicPickerActivity;
        success = saved;
        file = ringtoneFile;
    }

    public final void run()
    {
        AM_MusicPickerActivity aMMusicPickerActivity = activity;
        if(success)
        {
            NotificationHandlerService.removeFakeNotification(aMMusicPickerActivity, aMMusicPickerActivity.preference);
            // An absolute path is stored, so later readers need no base directory to locate the
            // file.
            aMMusicPickerActivity.preference.setString("PREF_FC_RINGTONE", file.getAbsolutePath());
            aMMusicPickerActivity.setResult(-1);
            aMMusicPickerActivity.finish();
            return;
        } else
        {
            Toast.makeText(aMMusicPickerActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
