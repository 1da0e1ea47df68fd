/*
 * Opens a message-choice dialog on the fake incoming-call screen that lists four localized quick
 * replies, with a finisher bound to the controller as the dialog's callback.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.FakeCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.incoming_call.FakeIncomingCallController;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

public final class QuickReplyClickListener implements View.OnClickListener {
    public final FakeIncomingCallController controller;

    public QuickReplyClickListener(FakeIncomingCallController fakeIncomingCallController) {
        this.controller = fakeIncomingCallController;
    }

    @Override
    public final void onClick(View view) {
        FakeIncomingCallController fakeIncomingCallController = this.controller;
        // A new finisher is built on every click, so it always refers to this listener's
        // controller.
        FakeIncomingCallFinisher fakeIncomingCallFinisher = new FakeIncomingCallFinisher(fakeIncomingCallController);
        FakeCallActivity fakeCallActivity = fakeIncomingCallController.activity;
        // The four reply strings are read from resources at click time, so they follow the current
        // locale.
        DialogUtils.openMsgDialog(fakeCallActivity, new String[]{fakeCallActivity.getString(R.string.meeting_right_now), fakeCallActivity.getString(R.string.driving_right_now), fakeCallActivity.getString(R.string.busy_right_now), fakeCallActivity.getString(R.string.not_convenient)}, fakeIncomingCallFinisher);
    }
}
