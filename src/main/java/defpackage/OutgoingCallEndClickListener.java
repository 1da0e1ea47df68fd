/*
 * Click listener that finishes the fake outgoing call controller's activity on each tap, so the
 * end button closes the screen.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.FakeOutgoingCallController;

public final class OutgoingCallEndClickListener implements View.OnClickListener {
    public final FakeOutgoingCallController controller;

    public OutgoingCallEndClickListener(FakeOutgoingCallController fakeOutgoingCallController) {
        this.controller = fakeOutgoingCallController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.controller.activity.finish();
    }
}
