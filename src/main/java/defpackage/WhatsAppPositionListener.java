/*
 * Gets the index chosen in a DialogUtils position dialog and passes the number at that index of
 * the history detail activity's numberList to PhoneBookUtils.openWa.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

public final class WhatsAppPositionListener implements DialogUtils.GetPositionListener {
    public final AM_CallHistoryDetailActivity activity;

    public WhatsAppPositionListener(AM_CallHistoryDetailActivity aM_CallHistoryDetailActivity) {
        this.activity = aM_CallHistoryDetailActivity;
    }

    @Override
    public final void onPosition(int i) {
        AM_CallHistoryDetailActivity aM_CallHistoryDetailActivity = this.activity;
        // The index must be inside numberList's bounds, or get throws IndexOutOfBoundsException.
        PhoneBookUtils.openWa(aM_CallHistoryDetailActivity, aM_CallHistoryDetailActivity.numberList.get(i));
    }
}
