/*
 * Forwards a tap to the wallpaper screen's onBackClick, passing the tapped view unchanged. The
 * listener keeps only the activity reference.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_WallpaperActivity;

public final class WallpaperClickListener implements View.OnClickListener {
    public final AM_WallpaperActivity activity;

    public WallpaperClickListener(AM_WallpaperActivity wallpaperActivity) {
        this.activity = wallpaperActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.activity.onBackClick(it);
    }
}
