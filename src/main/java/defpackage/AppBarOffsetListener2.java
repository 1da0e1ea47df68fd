/*
 * Reacts to every scroll offset change of the app bar in AM_MusicPickerActivity by switching that
 * activity's toolbar title and bottom line on or off and painting its toolbar. The listener keeps
 * no state beyond the activity it was built with, so each call decides from the offset and scroll
 * range alone.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MusicPickerActivity;
import com.google.android.material.appbar.AppBarLayout;

// Shows the toolbar title and bottom line only when the app bar is fully collapsed.
public final class AppBarOffsetListener2 implements AppBarLayout.OnOffsetChangedListener {
    public final AM_MusicPickerActivity activity;
    public AppBarOffsetListener2(AM_MusicPickerActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener, com.google.android.material.appbar.AppBarLayout.BaseOnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AM_MusicPickerActivity activity = this.activity;
        activity.getClass();
        // Offsets run from 0 when fully expanded down to minus the total scroll range; with a
        // range of 200, an offset of -200 gives 200 - 200 = 0 and the views show, while -120 or 0
        // hides them.
        if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
            activity.toolbarTitle.setVisibility(View.VISIBLE);
            activity.viewBottomLine.setVisibility(View.VISIBLE);
            // The background is set to the same white in all three branches, so only the
            // visibility of the two views depends on the offset.
            activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.white, null));
        } else if (verticalOffset == 0) {
            activity.toolbarTitle.setVisibility(View.GONE);
            activity.viewBottomLine.setVisibility(View.GONE);
            activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.white, null));
        } else {
            activity.toolbarTitle.setVisibility(View.GONE);
            activity.viewBottomLine.setVisibility(View.GONE);
            activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.white, null));
        }
    }
}
