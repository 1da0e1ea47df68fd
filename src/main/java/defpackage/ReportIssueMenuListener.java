/*
 * Handles the preview screen's popup menu. Choosing the report-issue item opens
 * AM_ContactUsActivity with the screen's fileName passed as an extra.
 */
package defpackage;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ContactUsActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;

public final class ReportIssueMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final AM_PreviewSetActivity activity;

    public ReportIssueMenuListener(AM_PreviewSetActivity previewSetActivity) {
        this.activity = previewSetActivity;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AM_PreviewSetActivity previewSetActivity = this.activity;
        if (menuItem.getItemId() == R.id.report_issue) {
            Intent intent = new Intent(previewSetActivity, AM_ContactUsActivity.class);
            // fileName is read when the item is clicked, so it carries whatever value the activity
            // holds at that moment.
            intent.putExtra("fileName", previewSetActivity.fileName);
            previewSetActivity.startActivity(intent);
            return true;
        }
        // Every item is reported as handled, including items that trigger no action here.
        return true;
    }
}
