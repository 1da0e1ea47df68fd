/*
 * Handles a click for the fake incoming-call screen by reading the "AnswerLeft" preference through
 * the controller, then either opening the outgoing view or finishing the activity.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.FakeCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.incoming_call.FakeIncomingCallController;

public final class AnswerSwipeClickListener implements View.OnClickListener {
    public final FakeIncomingCallController controller;

    public AnswerSwipeClickListener(FakeIncomingCallController fakeIncomingCallController) {
        this.controller = fakeIncomingCallController;
    }

    @Override
    public final void onClick(View view) {
        FakeIncomingCallController fakeIncomingCallController = this.controller;
        fakeIncomingCallController.getClass();
        boolean answerLeft;
        try {
            // The preference defaults to true when the key is absent; if the read throws, the
            // trace is printed and the click does nothing.
            answerLeft = fakeIncomingCallController.preference.getBoolean("AnswerLeft", true);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        FakeCallActivity fakeCallActivity = fakeIncomingCallController.activity;
        try {
            // True calls showOutgoing and false closes the activity; any failure there is only
            // printed.
            if (answerLeft) {
                fakeCallActivity.showOutgoing();
            } else {
                fakeCallActivity.finish();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
