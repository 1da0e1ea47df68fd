/*
 * Controls the recents screen, which holds two lists, all calls and missed calls, each in its own
 * frame with its own empty view. The constructor finds the views and passes position changes of
 * the segmented control to RecentSegmentChangeListener. Call data comes through init on the first
 * load and through update_data after that. update_data falls back to init while either adapter is
 * missing. show clears the stored missed count, cancels notification 4244 and raises the layout.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_RecentAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;
import com.beltavel.colorcallerscreen.iosdialpad.views.AutofitRecyclerView;

import defpackage.RecentSegmentChangeListener;

import java.util.ArrayList;

public final class RecentController {
    public final Activity activity;

    /**
     * Both adapters stay null until init runs; update_data treats either one being null as a first
     * load.
     */
    public AM_RecentAdapter recentAllAdapter;
    public final FrameLayout frame_all;
    public final FrameLayout frame_missed;
    public final RelativeLayout layout_recent;
    public final LinearLayout recent_all_emptyLayout;
    public final AutofitRecyclerView recent_all_recycler_view;
    public final AutofitRecyclerView recent_missed_recycler_view;
    public AM_RecentAdapter recentMissedAdapter;
    public final LinearLayout recent_missed_emptyLayout;

    public final Preference preference;

    public RecentController(Activity activity, Preference preference) {
        this.activity = activity;
        this.preference = preference;
        this.layout_recent = activity.findViewById(R.id.layout_recent);
        final SegmentedButtonGroup buttonGroup_recent = (SegmentedButtonGroup) activity.findViewById(R.id.buttonGroup_recent);
        this.frame_all = activity.findViewById(R.id.frame_all);
        this.frame_missed = activity.findViewById(R.id.frame_missed);
        this.recent_all_recycler_view = activity.findViewById(R.id.recent_all_recycler_view);
        this.recent_missed_recycler_view = activity.findViewById(R.id.recent_missed_recycler_view);

        this.recent_all_emptyLayout = activity.findViewById(R.id.recent_all_emptyLayout);
        this.recent_missed_emptyLayout = activity.findViewById(R.id.recent_missed_emptyLayout);
        // The segment switch animates over 200 ms, the same length as the fade in
        // show(FrameLayout).
        buttonGroup_recent.setSelectionAnimationDuration(200);
        buttonGroup_recent.setOnPositionChangedListener(new RecentSegmentChangeListener(this));
    }

    /**
     * Makes the frame visible and fades its alpha to 1 over 200 ms. The fade starts from the
     * frame's current alpha, so a frame that is already at 1 simply appears.
     */
    public static void show(FrameLayout frame) {
        frame.setVisibility(View.VISIBLE);
        frame.animate()
                .alpha(1f)
                .setDuration(200L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
    }

    public final void show() {
        // Opening the recents resets the stored missed_count to 0 and cancels the notification
        // with id 4244 before the layout is shown.
        preference.setInteger("missed_count", 0);
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(4244);
        this.layout_recent.setVisibility(View.VISIBLE);
        // bringToFront raises the layout above its siblings in the same parent.
        this.layout_recent.bringToFront();
    }

    /**
     * Builds the all-calls and missed-calls lists from the first load. These hold the newest calls
     * only, so each list's last row offers the full history.
     */
    public final void init(ArrayList<ContactHistoryBean> allCalls, ArrayList<ContactHistoryBean> missedCalls) {
        recent_all_recycler_view.setEmptyView(recent_all_emptyLayout);
        recentAllAdapter = new AM_RecentAdapter(activity, allCalls, true);
        recent_all_recycler_view.setAdapter(recentAllAdapter);
        recent_missed_recycler_view.setEmptyView(recent_missed_emptyLayout);
        recentMissedAdapter = new AM_RecentAdapter(activity, missedCalls, true);
        recent_missed_recycler_view.setAdapter(recentMissedAdapter);
    }

    // Shows a reload of the call log in the existing lists.
    public final void update_data(ArrayList<ContactHistoryBean> allCalls, ArrayList<ContactHistoryBean> missedCalls) {
        // If either adapter is missing, init rebuilds both from the given lists; otherwise each
        // adapter's refresh takes its new list.
        if (recentAllAdapter == null || recentMissedAdapter == null) {
            init(allCalls, missedCalls);
            return;
        }
        recentAllAdapter.refresh(allCalls);
        recentMissedAdapter.refresh(missedCalls);
    }
}
