/*
 * Animator listener that sets its view to GONE when an animation ends, including after a cancel,
 * so the view stops taking layout space.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideAfterAnimationListener extends AnimatorListenerAdapter {
    public final View view;
    public HideAfterAnimationListener(View loading) {
        this.view = loading;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
    }
}
