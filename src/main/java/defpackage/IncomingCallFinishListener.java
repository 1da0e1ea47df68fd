/*
 * Closes the fake incoming-call screen on click by finishing the activity held by the controller;
 * no preference or call state is checked first.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.incoming_call.FakeIncomingCallController;

public final class IncomingCallFinishListener implements View.OnClickListener {
    public final FakeIncomingCallController controller;

    public IncomingCallFinishListener(FakeIncomingCallController fakeIncomingCallController) {
        this.controller = fakeIncomingCallController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.activity.finish();
    }
}
