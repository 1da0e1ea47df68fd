/*
 * Switches the wallpaper screen between its video and photo panels when the segmented tab changes.
 * Position 0 shows the video panel and fades the photo panel out; any other position does the
 * reverse.
 */
package defpackage;

import android.widget.RelativeLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_WallpaperActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.HideAfterAnimationListener;

public final class WallpaperTabListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final AM_WallpaperActivity activity;

    public WallpaperTabListener(AM_WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionChanged(int i) {
        if (i == 0) {
            activity.show(activity.rl_video);
            RelativeLayout rl_photo = activity.rl_photo;
            // The fade runs to alpha 0 over 250 ms, and HideAfterAnimationListener is attached to
            // the same panel for when it ends.
            rl_photo.animate().alpha(0.0F).setDuration(250L).setListener(new HideAfterAnimationListener(rl_photo));
        } else {
            activity.show(activity.rl_photo);
            RelativeLayout rl_video = activity.rl_video;
            rl_video.animate().alpha(0.0F).setDuration(250L).setListener(new HideAfterAnimationListener(rl_video));
        }
    }
}
