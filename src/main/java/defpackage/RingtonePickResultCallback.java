package defpackage;

import androidx.activity.result.ActivityResult;

import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerRingtoneController;

/**
 * Result of the music picker. The picker itself stores the chosen ringtone under
 * PREF_FC_RINGTONE; on RESULT_OK (-1) the custom choice is marked here. A cancel changes nothing.
 */
public final class RingtonePickResultCallback implements BetterActivityResult.OnActivityResult {
    public final FakeCallerRingtoneController controller;

    public RingtonePickResultCallback(FakeCallerRingtoneController fakeCallerRingtoneController) {
        this.controller = fakeCallerRingtoneController;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        ActivityResult result = (ActivityResult) resultObject;
        if (result.getResultCode() == -1) {
            controller.showView(controller.iv_custom);
        }
    }
}
