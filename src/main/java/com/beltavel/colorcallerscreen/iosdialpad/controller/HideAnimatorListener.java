/*
 * Sets the given view to GONE when the animation it listens to ends. After a fade-out, for
 * example, the view then also leaves the layout and stops taking touches. The constructor accepts
 * a FrameLayout but stores it as a plain View.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final View view;

    public HideAnimatorListener(FrameLayout frameLayout) {
        this.view = frameLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.setVisibility(View.GONE);
    }
}
