/*
 * Receives ScreenReceiver's screen-off callback and calls the static ICallApplication.stopTTS with
 * the stored application.
 */
package defpackage;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.service.ScreenReceiver;

public final class ScreenOffListener implements ScreenReceiver.ScreenOFFInterface {
    public final ICallApplication application;

    public ScreenOffListener(ICallApplication application) {
        this.application = application;
    }

    @Override // com.beltavel.colorcallerscreen.CallerId.service.ScreenReceiver.ScreenOFFInterface
    public final void onPressed() {
        ICallApplication application = this.application;
        // getClass() makes a null application fail here with NullPointerException, before stopTTS
        // is called.
        application.getClass();
        ICallApplication.stopTTS(application);
    }
}
