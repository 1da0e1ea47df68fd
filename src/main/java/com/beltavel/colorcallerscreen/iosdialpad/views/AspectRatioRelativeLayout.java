/*
 * A RelativeLayout that, after normal measuring, measures itself again with exact sizes so its
 * shape matches videoAspectRatio (width over height). resizeMode chooses which side changes: 3
 * turns adjustment off, 1 always derives height from width, 2 always derives width from height,
 * and any other value shrinks whichever side is too long. The setters request a new layout only
 * when the value actually changes.
 */
package com.beltavel.colorcallerscreen.iosdialpad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class AspectRatioRelativeLayout extends RelativeLayout {
    public float videoAspectRatio = 1.0f;
    public int resizeMode = 0;

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (resizeMode != 3 && videoAspectRatio > 0.0f) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            float width = (float) measuredWidth;
            float viewAspectRatio = width / ((float) measuredHeight);
            float aspectRatio = videoAspectRatio;
            // Relative mismatch between the wanted and current shapes; mismatches within 1% are
            // left alone. For example, a 1000x1000 view with ratio 2.0 gives 2 / 1 - 1 = 1, so it
            // is adjusted.
            float aspectDeformation = (aspectRatio / viewAspectRatio) - 1;
            if (Math.abs(aspectDeformation) > 0.01f) {
                float heightDivisor;
                switch (resizeMode) {
                    case 1:
                        heightDivisor = aspectRatio;
                        break;
                    default:
                        float widthFactor;
                        if (resizeMode == 2) {
                            widthFactor = videoAspectRatio;
                            heightDivisor = 0.0f;
                        } else if (aspectDeformation > 0.0f) {
                            widthFactor = 0.0f;
                            heightDivisor = videoAspectRatio;
                        } else {
                            widthFactor = videoAspectRatio;
                            heightDivisor = 0.0f;
                        }
                        // Mode 2, or a target narrower than the view, sets width to height times
                        // the ratio, e.g. 1000 x 0.5 = 500.
                        measuredWidth = widthFactor != 0.0f ? (int) (measuredHeight * widthFactor) : measuredWidth;
                        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824), MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
                        break;
                }
                // Height comes from the first measured width, e.g. 1000 / 2.0 = 500, and a zero
                // divisor keeps the current height. 1073741824 is MeasureSpec.EXACTLY, so these
                // sizes are imposed as given.
                measuredHeight = heightDivisor != 0.0f ? (int) (width / heightDivisor) : measuredHeight;
                super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824), MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
            }
        }
    }

    public void setAspectRatio(float videoAspectRatio) {
        if (this.videoAspectRatio != videoAspectRatio) {
            this.videoAspectRatio = videoAspectRatio;
            requestLayout();
        }
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }
}
