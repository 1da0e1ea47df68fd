/*
 * Keeps only the wallpaper activity, set once in the constructor; what a click does is decided
 * entirely by the activity's onBackClick.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_WallpaperActivity;

/**
 * Forwards each click, with its view, to AM_WallpaperActivity.onBackClick.
 */
public final class WallpaperClickListener2 implements View.OnClickListener {
    public final AM_WallpaperActivity activity;

    public WallpaperClickListener2(AM_WallpaperActivity aM_WallpaperActivity) {
        this.activity = aM_WallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
