/*
 * Opens the preview-set activity's report menu on click and passes the clicked view through to
 * showReportMenu.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;

public final class PreviewSetClickListener
        implements View.OnClickListener {
    public final AM_PreviewSetActivity activity;

    public PreviewSetClickListener(AM_PreviewSetActivity aM_PreviewSetActivity) {
        this.activity = aM_PreviewSetActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showReportMenu(view);
    }
}
