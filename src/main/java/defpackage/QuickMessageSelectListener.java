package defpackage;

import android.net.Uri;

import com.beltavel.colorcallerscreen.CallerId.main.incoming_call.IncomingCallController;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

/**
 * Rejects the ringing call from the quick message sheet. A picked message goes to the caller as an
 * SMS with the rejection; "customize" (-100) rejects and opens the messaging app for the caller's
 * number instead.
 */
public final class QuickMessageSelectListener implements DialogUtils.GetPositionListener {
    public final IncomingCallController controller;

    public QuickMessageSelectListener(IncomingCallController incomingCallController) {
        this.controller = incomingCallController;
    }

    @Override // com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils.GetPositionListener
    public final void onPosition(int i) {
        IncomingCallController controller = this.controller;
        if (i == -100) {
            Uri handle = controller.call.getDetails().getHandle();
            controller.declineCall(null);
            // A withheld number has no handle, so there is no one to write to.
            if (handle != null) {
                PhoneBookUtils.openMessageApp(controller.activity, handle.getSchemeSpecificPart());
            }
            return;
        }
        controller.declineCall(controller.quickMsgList[i]);
    }
}
