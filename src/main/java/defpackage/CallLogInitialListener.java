package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallLogActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_RecentAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.observer.CallLogAsyncObserver;

import java.util.ArrayList;

/**
 * Receives the first call log load and builds the all-calls and missed-calls lists. Later loads go
 * through CallLogLoadedListener, which refreshes these adapters.
 */
public final class CallLogInitialListener implements CallLogAsyncObserver.CallLogAsyncObserverListener {
    public final AM_CallLogActivity activity;

    public CallLogInitialListener(AM_CallLogActivity aMCallLogActivity) {
        this.activity = aMCallLogActivity;
    }

    @Override
    public final void onDone(ArrayList allCalls, ArrayList missedCalls) {
        AM_CallLogActivity activity = this.activity;
        // This screen is the full history, so no row offers the "show all history" button.
        activity.recent_all_recycler_view.setEmptyView(activity.recent_all_emptyLayout);
        activity.recentAllAdapter = new AM_RecentAdapter(activity, allCalls, false);
        activity.recent_all_recycler_view.setAdapter(activity.recentAllAdapter);
        activity.recent_missed_recycler_view.setEmptyView(activity.recent_missed_emptyLayout);
        activity.recentMissedAdapter = new AM_RecentAdapter(activity, missedCalls, false);
        activity.recent_missed_recycler_view.setAdapter(activity.recentMissedAdapter);
        activity.loutProgressBar.setVisibility(View.GONE);
    }
}
