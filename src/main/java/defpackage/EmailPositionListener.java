/*
 * Opens the mail app with the address chosen in a list dialog, using the chosen position to index
 * the activity's emailList.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

public final class EmailPositionListener implements DialogUtils.GetPositionListener {

    public final AM_CallHistoryDetailActivity activity;

    public EmailPositionListener(final AM_CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPosition(int position) {
        // Position must be a valid index into emailList, or get throws IndexOutOfBoundsException.
        PhoneBookUtils.openMailApp(this.activity, this.activity.emailList.get(position));
    }
}
