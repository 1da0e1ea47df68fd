package defpackage;

import android.widget.FrameLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.beltavel.colorcallerscreen.iosdialpad.controller.RecentController;
import com.beltavel.colorcallerscreen.iosdialpad.activites.HideAfterAnimationListener;

public final class RecentSegmentChangeListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final RecentController controller;

    public RecentSegmentChangeListener(RecentController recentController) {
        this.controller = recentController;
    }

    @Override
    public final void onPositionChanged(int i) {
        RecentController recentController = this.controller;
        FrameLayout frameLayout = recentController.frame_all;
        FrameLayout frameLayout2 = recentController.frame_missed;
        // Position 0 shows the all-calls frame, and any other position shows the missed frame. The
        // other frame fades to alpha 0 over 250 ms, and HideAfterAnimationListener hides it when the
        // fade ends.
        if (i == 0) {
            RecentController.show(frameLayout);
            frameLayout2.animate().alpha(0.0f).setDuration(250).setListener(new HideAfterAnimationListener(frameLayout2));
            return;
        }
        RecentController.show(frameLayout2);
        frameLayout.animate().alpha(0.0f).setDuration(250).setListener(new HideAfterAnimationListener(frameLayout));
    }
}
