/*
 * Updates a collapsing header for one app bar scroll offset. run reads the bar's total scroll
 * range and the collapsed toolbar's height, then fades the activity's expanded header out as the
 * bar scrolls. Once the scroll passes a tenth of the range, it shows the collapsed toolbar and
 * fades its title in over a distance equal to the toolbar's height.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class WallpaperActivity$ThemeFragment$$Lambda$1 implements Runnable {
    public final AM_WallpaperActivity activity;
    public final AppBarLayout appBarLayout;
    public final int offset;

    public WallpaperActivity$ThemeFragment$$Lambda$1(AM_WallpaperActivity wallpaperActivity, AppBarLayout appBarLayout, int i) {
        this.activity = wallpaperActivity;
        this.appBarLayout = appBarLayout;
        this.offset = i;
    }

    // Fades the expanded header out and the collapsed title in as the app bar scrolls.
    @Override
    public final void run() {
        AppBarLayout layout = this.appBarLayout;
        AM_WallpaperActivity wallpaperActivity = this.activity;
        // Negated so the scroll becomes a positive distance: an offset of -200 gives 200.
        int scrolled = -this.offset;
        try {
            int totalScrollRange = layout.getTotalScrollRange();
            int measuredHeight = wallpaperActivity.collapsedToolbar.getMeasuredHeight();
            float range = totalScrollRange;
            // Example: range 400 and offset -200 give threshold 40 and header alpha 1 - 200/400 =
            // 0.5; with a toolbar height of 100, progress is (200 - 40)/100 = 1.6, so the title
            // stays at 1. At offset -60, progress is 0.2.
            int threshold = (int) (0.1F * range);
            // With no scroll range or an unmeasured toolbar nothing changes, which keeps both
            // divisions from using zero.
            if (totalScrollRange > 0 && measuredHeight > 0) {
                float titleAlpha = 1.0F;
                float headerAlpha = 1.0F - scrolled * 1.0F / range;
                if (headerAlpha <= 0.0F) {
                    headerAlpha = 0.0F;
                } else if (headerAlpha >= 1.0F) {
                    headerAlpha = 1.0F;
                }
                wallpaperActivity.expandedHeader.setAlpha(headerAlpha);
                if (scrolled >= threshold) {
                    wallpaperActivity.collapsedToolbar.setVisibility(View.VISIBLE);
                    float progress = (scrolled - threshold) * 1.0F / measuredHeight;
                    if (progress <= 0.0F) {
                        titleAlpha = 0.0F;
                    } else if (progress < 1.0F) {
                        titleAlpha = progress;
                    }
                    wallpaperActivity.collapsedTitle.setAlpha(titleAlpha);
                } else {
                    wallpaperActivity.collapsedToolbar.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
