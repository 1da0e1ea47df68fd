/*
 * Receives a string from a dialog, ends the controller's current call, then half a second later
 * runs a follow-up task with that string.
 */
package defpackage;

import android.os.Handler;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

public final class CallDisconnectStringListener implements DialogUtils.GetStringInterface {

    public final OutgoingCallController controller;

    public CallDisconnectStringListener(final OutgoingCallController controller) {
        this.controller = controller;
    }

    @Override
    public void onString(final String text) {

        final OutgoingCallController controller = this.controller;
        controller.call.disconnect();
        // The delay lets the disconnect go through first; new Handler() binds to the calling
        // thread's Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new MultiTaskRunnable7(0, controller, text), 500L);
    }
}
