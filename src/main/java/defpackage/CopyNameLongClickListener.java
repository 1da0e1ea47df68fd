/*
 * On a long press in the call history detail screen, copies the displayed contact name to the
 * clipboard under the label contactName and confirms with a short toast.
 */
package defpackage;

import android.view.View;
import android.widget.Toast;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.CopyPasteUtils;

public final class CopyNameLongClickListener implements android.view.View.OnLongClickListener
{
    public final AM_CallHistoryDetailActivity activity;

    public CopyNameLongClickListener(AM_CallHistoryDetailActivity aMCallHistoryDetailActivity)
    {
        activity = aMCallHistoryDetailActivity;
    }

    public final boolean onLongClick(View view)
    {
        AM_CallHistoryDetailActivity aMCallHistoryDetailActivity = activity;
        CopyPasteUtils.copyText(aMCallHistoryDetailActivity, "contactName", aMCallHistoryDetailActivity.txt_contact_details_contact_name.getText().toString());
        Toast.makeText(aMCallHistoryDetailActivity, "Text copied", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // gesture.
        return true;
    }
}
