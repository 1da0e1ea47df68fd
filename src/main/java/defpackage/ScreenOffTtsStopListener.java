/*
 * Stops any text-to-speech the application started when the screen-off receiver fires its callback
 * for the fake-call screen, using the application context rather than the activity.
 */
package defpackage;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.FakeCallActivity;
import com.beltavel.colorcallerscreen.CallerId.service.ScreenReceiver;

public final class ScreenOffTtsStopListener implements ScreenReceiver.ScreenOFFInterface {
    public final FakeCallActivity activity;

    public ScreenOffTtsStopListener(FakeCallActivity fakeCallActivity) {
        this.activity = fakeCallActivity;
    }

    @Override
    public final void onPressed() {
        ICallApplication.stopTTS(this.activity.getApplicationContext());
    }
}
