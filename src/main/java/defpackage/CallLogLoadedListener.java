/*
 * Receives the loaded call log lists, pushes all calls and missed calls into their two recent
 * adapters, and hides the progress layout once loading is done.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallLogActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_RecentAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.observer.CallLogAsyncObserver;

import java.util.ArrayList;

public final class CallLogLoadedListener implements CallLogAsyncObserver.CallLogAsyncObserverListener
{
    public final AM_CallLogActivity activity;

    public CallLogLoadedListener(AM_CallLogActivity aMCallLogActivity)
    {
        activity = aMCallLogActivity;
    }

    public final void onDone(ArrayList allCalls, ArrayList missedCalls)
    {
        AM_CallLogActivity aMCallLogActivity = activity;
        AM_RecentAdapter aMRecentAdapter = aMCallLogActivity.recentAllAdapter;
        // Either adapter may still be null. A missing one is skipped, but the progress layout is
        // hidden either way.
        if(aMRecentAdapter != null)
            aMRecentAdapter.refresh(allCalls);
        AM_RecentAdapter missedAdapter = aMCallLogActivity.recentMissedAdapter;
        if(missedAdapter != null)
            missedAdapter.refresh(missedCalls);
        aMCallLogActivity.loutProgressBar.setVisibility(View.GONE);
    }
}
