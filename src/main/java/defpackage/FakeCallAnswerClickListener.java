/*
 * Answer-button handler for the fake incoming-call screen. It reads the AnswerLeft preference,
 * which defaults to true, to decide the outcome: true finishes the FakeCallActivity, and false
 * switches it to the outgoing view through showOutgoing.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.FakeCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.incoming_call.FakeIncomingCallController;

public final class FakeCallAnswerClickListener implements View.OnClickListener {
    public final FakeIncomingCallController controller;

    public FakeCallAnswerClickListener(FakeIncomingCallController fakeIncomingCallController) {
        this.controller = fakeIncomingCallController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FakeIncomingCallController fakeIncomingCallController = this.controller;
        boolean answerLeft;
        // Any exception while reading the preference ends the click with no action.
        try {
            answerLeft = fakeIncomingCallController.preference.getBoolean("AnswerLeft", true);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        FakeCallActivity fakeCallActivity = fakeIncomingCallController.activity;
        // Exceptions from finish or showOutgoing are printed and swallowed.
        try {
            if (answerLeft) {
                fakeCallActivity.finish();
                return;
            }
            fakeCallActivity.showOutgoing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
