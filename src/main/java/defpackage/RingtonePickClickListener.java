/*
 * Opens the music picker from the fake-caller ringtone screen. It builds an intent for
 * AM_MusicPickerActivity and starts it through the controller's activityLauncher. A
 * RingtonePickResultCallback bound to the same controller receives the result.
 */
package defpackage;

import android.content.Intent;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MusicPickerActivity;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerRingtoneController;

public final class RingtonePickClickListener implements View.OnClickListener {
    public final FakeCallerRingtoneController controller;

    public RingtonePickClickListener(FakeCallerRingtoneController fakeCallerRingtoneController) {
        this.controller = fakeCallerRingtoneController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FakeCallerRingtoneController fakeCallerRingtoneController = this.controller;
        Intent intent = new Intent(fakeCallerRingtoneController.activity, AM_MusicPickerActivity.class);
        // A new callback is created on each click, and each one is tied to this controller.
        RingtonePickResultCallback resultCallback = new RingtonePickResultCallback(fakeCallerRingtoneController);
        fakeCallerRingtoneController.activityLauncher.launch(intent, resultCallback);
    }
}
