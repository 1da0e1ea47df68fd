/*
 * Gives a scrolling view under an app bar a rubber-band bounce. Scroll distance the target cannot
 * consume shifts the target's children by half that amount, and when the gesture stops they
 * animate back to zero offset. The running offset lives in mOverScrollY and is reset at the start
 * of each nested scroll.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.material.appbar.AppBarLayout;

public class OverScrollBounceBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * Sign-flipped sum of the current gesture's unconsumed scroll. For example, pulling 40 px past
     * the top gives dyUnconsumed -40, mOverScrollY 40 and a 20 px shift of the children.
     */
    public int mOverScrollY;

    public OverScrollBounceBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (dyUnconsumed != 0) {
            this.mOverScrollY -= dyUnconsumed;
            // target must be a ViewGroup; only its direct children move, not the target itself.
            ViewGroup viewGroup = (ViewGroup) target;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                viewGroup.getChildAt(i).setTranslationY(((float) this.mOverScrollY) / 2.0f);
            }
        }
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        // Accepting every axis and type means this behavior sees all nested scrolls, and the reset
        // stops offsets carrying over between gestures.
        this.mOverScrollY = 0;
        return true;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        ViewGroup viewGroup = (ViewGroup) target;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            ViewPropertyAnimatorCompat animate = ViewCompat.animate(childAt);
            animate.translationY(0.0f);
            // translationY only configures the view's own animator, so it is started explicitly.
            animate.start();
        }
    }
}
