/*
 * Opens the messaging app for the number chosen in a list dialog, using the chosen position to
 * index the activity's numberList.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

public final class SmsPositionListener implements DialogUtils.GetPositionListener {

    public final AM_CallHistoryDetailActivity activity;

    public SmsPositionListener(final AM_CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPosition(int position) {

        // Position must be a valid index into numberList, or get throws IndexOutOfBoundsException.
        PhoneBookUtils.openMessageApp(this.activity, this.activity.numberList.get(position));
    }
}
