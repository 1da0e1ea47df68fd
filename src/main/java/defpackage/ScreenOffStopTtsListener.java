/*
 * Screen-off callback that stops text-to-speech through ICallApplication, using the application
 * context of the call activity it holds.
 */
package defpackage;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.service.ScreenReceiver;

public final class ScreenOffStopTtsListener implements ScreenReceiver.ScreenOFFInterface {
    public final ParentCallActivity activity;

    public ScreenOffStopTtsListener(ParentCallActivity parentCallActivity) {
        this.activity = parentCallActivity;
    }

    public final void onPressed() {
        // The application context is passed instead of the activity, so stopping speech does not
        // depend on the activity's own lifecycle.
        ICallApplication.stopTTS(this.activity.getApplicationContext());
    }
}
