package com.beltavel.colorcallerscreen.CallerId.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the keypad's slide-out: the keypad leaves the layout and the call details it covered show
 * again.
 */
public final class DialerController$1 extends AnimatorListenerAdapter {
    public final DialerController dialerController;

    public DialerController$1(DialerController dialerController) {
        this.dialerController = dialerController;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        DialerController controller = dialerController;
        controller.dialerView.setVisibility(View.GONE);
        controller.top_ll.setVisibility(View.VISIBLE);
        controller.swapContactName.setVisibility(View.VISIBLE);
        controller.bottomPart.setVisibility(View.VISIBLE);
        controller.isVisible = false;
    }
}
