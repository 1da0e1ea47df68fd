/*
 * A RecyclerView that, when built, records its host Activity's display metrics and resolves a
 * hotspot height in pixels from styled attributes, falling back to a dimension resource. A value
 * of -1 marks the hotspot as turned off by the boolean attribute at index 0, and onMeasure tests
 * for that value after the standard measurement. One public flag, reachable as mDragSelectActive
 * or through the auto-scroll getter and setter, holds the auto-scroll state.
 */
package com.beltavel.colorcallerscreen.iosdialpad.customGallery.dragRv;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.ImageRecyclerViewAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.models.ImageListContent;
import com.google.android.gms.measurement.internal.zzdc;

public class DragSelectRecyclerView extends RecyclerView {

    public boolean mDragSelectActive;

    public DisplayMetrics metrics = new DisplayMetrics();
    public int mHotspotHeight;

    public DragSelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int defaultHotspotHeight = context.getResources().getDimensionPixelSize(R.dimen.dsrv_defaultHotspotHeight2);
        if (attrs == null) {
            mHotspotHeight = defaultHotspotHeight;
            return;
        }
        // If any read throws, the Throwable is swallowed and the array is still recycled;
        // mHotspotHeight then keeps any value already assigned, otherwise 0.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, zzdc.DragSelectRecyclerView, 0, 0);
        try {
            if (array.getBoolean(0, true)) {
                // Falls back to the default dimension when the attribute at index 1 is absent.
                mHotspotHeight = array.getDimensionPixelSize(1, defaultHotspotHeight);
                array.getDimensionPixelSize(3, 0);
            } else {
                mHotspotHeight = -1;
            }
            array.recycle();
        } catch (Throwable e) {
            array.recycle();
        }
    }

    public void setAdapter(ImageRecyclerViewAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setImageListContent(ImageListContent mImageListContent) {
    }


    /**
     * Writes the same field that mDragSelectActive exposes, so the getter and the public field
     * always agree.
     */
    public void setAutoScroll(boolean autoScroll) {
        mDragSelectActive = autoScroll;
    }

    public boolean getAutoScroll() {
        return mDragSelectActive;
    }

    public void setFingerListener(FingerListener listener) {
    }


    /* RecyclerView */

    @Override
    public final void addOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        super.addOnItemTouchListener(listener);
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);

    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (mHotspotHeight > -1) {
            getMeasuredHeight();
            int heightPixels = metrics.heightPixels;
            getMeasuredHeight();
        }
    }

    public void setSwipable(final boolean canSwipe) {
    }

    public interface FingerListener {
    }
}
