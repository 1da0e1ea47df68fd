/*
 * Long-press handler on the call history detail screen. It copies the activity's phone_number to
 * the clipboard under the label phoneNumber through CopyPasteUtils and shows a short toast.
 */
package defpackage;

import android.view.View;
import android.widget.Toast;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.CopyPasteUtils;

public final class CopyNumberLongClickListener implements View.OnLongClickListener {
    public final AM_CallHistoryDetailActivity activity;

    public CopyNumberLongClickListener(AM_CallHistoryDetailActivity callHistoryDetailActivity) {
        this.activity = callHistoryDetailActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        AM_CallHistoryDetailActivity callHistoryDetailActivity = this.activity;
        CopyPasteUtils.copyText(callHistoryDetailActivity, "phoneNumber", callHistoryDetailActivity.phone_number);
        Toast.makeText(callHistoryDetailActivity, "Text copied", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click is also delivered.
        return true;
    }
}
