/*
 * A single shared, stateless instance routes clicks to the static
 * AM_CallHistoryDetailActivity.onShowDetailsEmptyClick, so one listener can serve every view it is
 * attached to.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;

public final class ShowDetailsClickListener implements android.view.View.OnClickListener
{
    public static final ShowDetailsClickListener INSTANCE;

    static
    {
        INSTANCE = new ShowDetailsClickListener();
    }

    public ShowDetailsClickListener()
    {
    }

    public final void onClick(View view)
    {
        AM_CallHistoryDetailActivity.onShowDetailsEmptyClick(view);
    }
}
