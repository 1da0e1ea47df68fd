/*
 * Position callback that ignores the chosen position and closes the activity of the fake incoming
 * call controller it holds.
 */
package defpackage;

import com.beltavel.colorcallerscreen.CallerId.main.incoming_call.FakeIncomingCallController;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

public final class FakeIncomingCallFinisher implements DialogUtils.GetPositionListener {
    public final FakeIncomingCallController controller;

    public FakeIncomingCallFinisher(FakeIncomingCallController fakeIncomingCallController) {
        this.controller = fakeIncomingCallController;
    }

    public final void onPosition(int i) {
        // Any position, including 0 or a negative value, gives the same result: the controller's
        // activity is finished.
        this.controller.activity.finish();
    }
}
