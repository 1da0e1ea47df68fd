/*
 * Interpolates both sizes linearly on each frame and writes them into the view's existing layout
 * params. The view must already have params when the animation runs.
 */
package com.beltavel.colorcallerscreen.iosdialpad.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout width and height from one size to another, in pixels. Integer sizes
 * widen to this constructor too.
 */
public final class ResizeAnimation extends Animation {
    private final View view;
    private final float fromWidth, fromHeight, toWidth, toHeight;

    public ResizeAnimation(View view, float fromWidth, float fromHeight, float toWidth, float toHeight) {
        this.view = view;
        this.fromWidth = fromWidth;
        this.fromHeight = fromHeight;
        this.toWidth = toWidth;
        this.toHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cast truncates toward zero: from 100 to 200 at time 0.255 gives 125.5, stored as
        // 125.
        params.width = (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
        params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        // Without a new layout pass, the changed params would not show on screen.
        view.requestLayout();
    }

    /**
     * Tells the animation system that the bounds move, so the area outside the view's old size is
     * redrawn too.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
