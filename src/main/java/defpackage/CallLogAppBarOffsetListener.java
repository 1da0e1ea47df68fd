/*
 * Reacts to app bar scroll offsets on the call log screen. Every branch sets the toolbar
 * background to white, and the bottom divider line is shown only while the bar is fully collapsed.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallLogActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class CallLogAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener
{
    public final AM_CallLogActivity activity;

    public CallLogAppBarOffsetListener(AM_CallLogActivity aMCallLogActivity)
    {
        activity = aMCallLogActivity;
    }

    public final void onOffsetChanged(AppBarLayout appbarlayout, int i)
    {
        AM_CallLogActivity calllogactivity = activity;
        // The offset is zero or negative as the bar collapses. Its absolute value equals the total
        // scroll range only when the bar is fully collapsed, for example a range of 200 and an
        // offset of -200.
        if(Math.abs(i) - appbarlayout.getTotalScrollRange() == 0)
        {
            calllogactivity.toolbar.setBackgroundColor(calllogactivity.getResources().getColor(R.color.white, null));
            calllogactivity.viewBottomLine.setVisibility(View.VISIBLE);
        } else
        if(i == 0)
        {
            calllogactivity.toolbar.setBackgroundColor(calllogactivity.getResources().getColor(R.color.white, null));
            calllogactivity.viewBottomLine.setVisibility(View.GONE);
        } else
        {
            calllogactivity.toolbar.setBackgroundColor(calllogactivity.getResources().getColor(R.color.white, null));
            calllogactivity.viewBottomLine.setVisibility(View.GONE);
        }
    }
}
