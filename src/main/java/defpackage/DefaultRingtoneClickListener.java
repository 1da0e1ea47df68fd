/*
 * On click, marks iv_default in the FakeCallerRingtoneController and stores the path of
 * fake_def_ring_tone.mp3 in the files directory under PREF_FC_RINGTONE. It then calls
 * CopyRAWtoSDCard with that file.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerRingtoneController;

import java.io.File;

public final class DefaultRingtoneClickListener implements View.OnClickListener {
    public final FakeCallerRingtoneController controller;

    public DefaultRingtoneClickListener(FakeCallerRingtoneController controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FakeCallerRingtoneController controller = this.controller;
        controller.showView(controller.iv_default);
        File file = new File(controller.activity.getFilesDir(), "fake_def_ring_tone.mp3");
        String absolutePath = file.getAbsolutePath();
        // The preference is written before the copy, so it already names this path even if the
        // file is not there yet.
        controller.preference.setString("PREF_FC_RINGTONE", absolutePath);
        controller.CopyRAWtoSDCard(file);
    }
}
