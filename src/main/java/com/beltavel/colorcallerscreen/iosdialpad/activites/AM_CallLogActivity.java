/*
 * Activity that shows the device call log. It binds its views, attaches listeners from other
 * classes to the back area, the segmented tab group and the app bar, and starts a first
 * asynchronous load. It also registers a content observer on the call log URI, whose onChange
 * callback starts a fresh load each time the log changes, and removes that observer in onDestroy.
 * The show helper fades a view in.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_RecentAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.observer.CallLogAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.services.CallLogChangeObserver;
import com.beltavel.colorcallerscreen.iosdialpad.views.AutofitRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import defpackage.BackLayoutTouchListener2;
import defpackage.CallLogClickListener;
import defpackage.CallLogInitialListener;
import defpackage.CallLogLoadedListener;
import defpackage.CallLogAppBarOffsetListener;
import defpackage.CallLogPositionListener;

@SuppressLint("WrongConstant")
public class AM_CallLogActivity extends AppCompatActivity implements CallLogChangeObserver.CallLogChangeListener {

    public Toolbar toolbar;
    public AppBarLayout appbarLayout;
    public View viewBottomLine;
    public RelativeLayout back_layout;
    public SegmentedButtonGroup buttonGroup_recent;
    public RelativeLayout loutProgressBar;
    public FrameLayout frame_all, frame_missed;
    public AutofitRecyclerView recent_all_recycler_view, recent_missed_recycler_view;
    public LinearLayout recent_all_emptyLayout, recent_missed_emptyLayout;
    public AM_RecentAdapter recentAllAdapter, recentMissedAdapter;
    /**
     * Created and registered in onCreate and unregistered in onDestroy; it stays null if the
     * activity is destroyed before onCreate reaches that point, which the null check there covers.
     */
    public CallLogChangeObserver callLogChangeObserver;

    /**
     * Has the single View parameter that an XML onClick handler needs, and just routes to
     * onBackPressed.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Does not call the superclass, so back always finishes the activity directly.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * changedUri is ignored, so every notification reloads the whole log rather than just the
     * changed entry.
     */
    @Override
    public final void onChange(String changedUri) {
        // A reload uses a new loader with the first load's flags (false, false) and
        // CallLogLoadedListener; the first load in onCreate uses CallLogInitialListener instead.
        CallLogAsyncObserver callLogAsyncObserver = new CallLogAsyncObserver(this, false, false);
        callLogAsyncObserver.startObserver(new CallLogLoadedListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_call_log);

        toolbar = findViewById(R.id.toolbar);
        appbarLayout = findViewById(R.id.appbarLayout);
        viewBottomLine = findViewById(R.id.viewBottomLine);
        back_layout = findViewById(R.id.back_layout);
        buttonGroup_recent = findViewById(R.id.buttonGroup_recent);
        loutProgressBar = findViewById(R.id.loutProgressBar);
        frame_all = findViewById(R.id.frame_all);
        frame_missed = findViewById(R.id.frame_missed);
        recent_all_recycler_view = findViewById(R.id.recent_all_recycler_view);
        recent_missed_recycler_view = findViewById(R.id.recent_missed_recycler_view);
        recent_all_emptyLayout = findViewById(R.id.recent_all_emptyLayout);
        recent_missed_emptyLayout = findViewById(R.id.recent_missed_emptyLayout);

        back_layout.setOnTouchListener(new BackLayoutTouchListener2(this));
        back_layout.setOnClickListener(new CallLogClickListener(this));

        // 200 ms matches the fade duration used by show.
        buttonGroup_recent.setSelectionAnimationDuration(200);
        buttonGroup_recent.setOnPositionChangedListener(new CallLogPositionListener(this));

        callLogChangeObserver = new CallLogChangeObserver(this);
        // Passing true also reports changes to URIs below the calls URI. Registering before the
        // first load starts means a change during that load still triggers onChange.
        getApplicationContext().getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogChangeObserver);

        final CallLogAsyncObserver callLogAsyncObserver = new CallLogAsyncObserver(this, false, false);
        callLogAsyncObserver.startObserver(new CallLogInitialListener(this));

        appbarLayout.addOnOffsetChangedListener(new CallLogAppBarOffsetListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running when onCreate never created the observer.
        if (callLogChangeObserver != null)
            getContentResolver().unregisterContentObserver(callLogChangeObserver);
    }

    /**
     * Makes the view visible first so the alpha animation can be seen, then animates alpha from
     * its current value to 1 over 200 ms. A view already at alpha 1 shows no change, and the end
     * listener adds nothing beyond the default.
     */
    public final void show(final View view) {
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

}
