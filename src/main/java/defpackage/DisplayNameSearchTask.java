/*
 * Looks up the contact name for the call service's incoming number and posts it to the service's
 * response handler with what code 269488145, which differs from the 269488144 used for the
 * incoming-call model.
 */
package defpackage;

import android.os.Message;

import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

public final class DisplayNameSearchTask implements Runnable {
    public final CallService service;

    public DisplayNameSearchTask(CallService callService) {
        this.service = callService;
    }

    @Override
    public final void run() {
        CallService callService = this.service;
        // incomingNumber is read when the task runs, so it must be set before then.
        String searchDisplayName = PhoneBookUtils.searchDisplayName(callService, callService.incomingNumber);
        Message message = new Message();
        message.obj = searchDisplayName;
        message.what = 269488145;
        callService.responseHandler.sendMessage(message);
    }
}
