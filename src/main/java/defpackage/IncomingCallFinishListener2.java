/*
 * Position callback for a DialogUtils dialog. It ignores the position it receives and finishes the
 * controller's activity, so any selection in that dialog closes the screen.
 */
package defpackage;

import com.beltavel.colorcallerscreen.CallerId.main.incoming_call.FakeIncomingCallController;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

public final class IncomingCallFinishListener2 implements DialogUtils.GetPositionListener {
    public final FakeIncomingCallController controller;

    public IncomingCallFinishListener2(FakeIncomingCallController fakeIncomingCallController) {
        this.controller = fakeIncomingCallController;
    }

    @Override // com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils.GetPositionListener
    public final void onPosition(int i) {
        this.controller.activity.finish();
    }
}
