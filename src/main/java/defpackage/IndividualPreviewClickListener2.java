package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_IndividualPreviewActivity;

/**
 * Forwards every click to onRemoveThemeClick on the preview activity and keeps no other state.
 */
public final class IndividualPreviewClickListener2 implements View.OnClickListener {
    public final AM_IndividualPreviewActivity activity;

    public IndividualPreviewClickListener2(AM_IndividualPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onRemoveThemeClick(view);
    }
}
