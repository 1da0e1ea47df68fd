/*
 * Switches an AM_CallLogActivity between its frame_all and frame_missed frames when the segmented
 * button group changes position.
 */
package defpackage;

import android.widget.FrameLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallLogActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.HideAfterAnimationListener;

public final class CallLogPositionListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final AM_CallLogActivity activity;

    public CallLogPositionListener(AM_CallLogActivity activity) {
        this.activity = activity;
    }

    @Override // com.addisonelliott.segmentedbutton.SegmentedButtonGroup.OnPositionChangedListener
    public final void onPositionChanged(int i) {
        AM_CallLogActivity callLogActivity = this.activity;
        // Position 0 shows frame_all, and any other position shows frame_missed. The frame not
        // chosen fades to alpha 0 over 250 ms, with a HideAfterAnimationListener attached to act
        // when the fade ends.
        if (i == 0) {
            callLogActivity.show(callLogActivity.frame_all);
            FrameLayout frameLayout = callLogActivity.frame_missed;
            frameLayout.animate().alpha(0.0f).setDuration(250).setListener(new HideAfterAnimationListener(frameLayout));
            return;
        }
        callLogActivity.show(callLogActivity.frame_missed);
        FrameLayout frameLayout2 = callLogActivity.frame_all;
        frameLayout2.animate().alpha(0.0f).setDuration(250).setListener(new HideAfterAnimationListener(frameLayout2));
    }
}
