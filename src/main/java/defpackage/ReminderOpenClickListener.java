package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.incoming_call.FakeIncomingCallController;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

/**
 * Opens the reminder choice sheet for a fake incoming call.
 */
public final class ReminderOpenClickListener implements android.view.View.OnClickListener
{
    public final FakeIncomingCallController controller;

    public ReminderOpenClickListener(FakeIncomingCallController fakeincomingcallcontroller)
    {
        controller = fakeincomingcallcontroller;
    }

    public final void onClick(View view)
    {
        FakeIncomingCallController fakeincomingcallcontroller = controller;
        // Three fixed labels are offered. A fake call has no real call to remind of, so
        // FakeIncomingCallFinisher closes the fake call screen for any pick.
        String options[] = new String[3];
        options[0] = "In 5 minute";
        options[1] = "In 10 minute";
        options[2] = "In 30 minute";
        FakeIncomingCallFinisher positionlistener = new FakeIncomingCallFinisher(fakeincomingcallcontroller);
        DialogUtils.openReminderDialog(fakeincomingcallcontroller.activity, options, positionlistener);
    }
}
