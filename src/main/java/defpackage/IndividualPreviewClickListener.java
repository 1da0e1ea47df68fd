/*
 * Forwards a tap to the individual preview screen's onChangeThemeClick, passing the tapped view
 * unchanged. The listener holds no state except the activity reference it was built with.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_IndividualPreviewActivity;

public final class IndividualPreviewClickListener implements View.OnClickListener {
    public final AM_IndividualPreviewActivity activity;

    public IndividualPreviewClickListener(AM_IndividualPreviewActivity individualPreviewActivity) {
        this.activity = individualPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.activity.onChangeThemeClick(it);
    }
}
