/*
 * Forwards a tap to the wallpaper screen's onRetryClick, passing the tapped view unchanged. The
 * listener keeps only the activity reference.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_WallpaperActivity;

public final class WallpaperSecondClickListener implements View.OnClickListener {
    public final AM_WallpaperActivity activity;

    public WallpaperSecondClickListener(AM_WallpaperActivity wallpaperActivity) {
        this.activity = wallpaperActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.activity.onRetryClick(it);
    }
}
