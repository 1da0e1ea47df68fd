// Replacement for the segmented button library (com.addisonelliott.segmentedbutton), which no registry serves.
package com.addisonelliott.segmentedbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Replacement for the segmented button library's group: a horizontal row of the child views given
 * in the layout XML, one of them selected (the first at start). Tapping a child selects it: the
 * selected child is marked with {@link View#setSelected(boolean)}, a rounded marker in the
 * theme's background colour slides behind it over the selection animation duration, and the new
 * position goes to the {@link OnPositionChangedListener}.
 */
public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF marker = new RectF();
    /**
     * Always starts at 0; this stub does not read the library's position layout attribute.
     */
    private int position = 0;
    private int animationDuration = 500;
    private ValueAnimator animator;
    private OnPositionChangedListener listener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // The marker takes the theme's background colour, while the library draws the selected
        // background set on each button, which this stub ignores.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        markerPaint.setColor(a.getColor(0, Color.WHITE));
        a.recycle();
    }

    public void setSelectionAnimationDuration(int duration) {
        animationDuration = duration;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> select(indexOfChild(v)));
        child.setSelected(indexOfChild(child) == position);
    }

    private void select(int newPosition) {
        if (newPosition < 0 || newPosition == position) {
            return;
        }
        View from = getChildAt(position);
        View to = getChildAt(newPosition);
        position = newPosition;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (animator != null) {
            animator.cancel();
        }
        if (from != null && to != null) {
            final float startLeft = marker.isEmpty() ? from.getLeft() : marker.left;
            final float startRight = marker.isEmpty() ? from.getRight() : marker.right;
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationDuration);
            animator.addUpdateListener(va -> {
                float f = (float) va.getAnimatedValue();
                placeMarker(startLeft + (to.getLeft() - startLeft) * f, startRight + (to.getRight() - startRight) * f);
                invalidate();
            });
            animator.start();
        }
        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }

    private void placeMarker(float left, float right) {
        float inset = 2 * getResources().getDisplayMetrics().density;
        marker.set(left + inset, getPaddingTop() + inset, right - inset, getHeight() - getPaddingBottom() - inset);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View selected = getChildAt(position);
        if (selected != null && (animator == null || !animator.isRunning())) {
            placeMarker(selected.getLeft(), selected.getRight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!marker.isEmpty()) {
            float radius = marker.height() / 4;
            canvas.drawRoundRect(marker, radius, radius, markerPaint);
        }
        super.dispatchDraw(canvas);
    }
}
