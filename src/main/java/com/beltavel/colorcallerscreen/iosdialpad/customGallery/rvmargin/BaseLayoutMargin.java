package com.beltavel.colorcallerscreen.iosdialpad.customGallery.rvmargin;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseLayoutMargin extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final MarginDelegate marginDelegate;

    /**
     * spanCount is a divisor in applyOffsets, so it must be nonzero.
     */
    public BaseLayoutMargin(int spanCount, int spaceItem) {
        this.spanCount = spanCount;
        this.marginDelegate = new MarginDelegate(spanCount, spaceItem);
    }

    /**
     * @param position         position in adapter
     * @param spanIndex        row or col index
     * @param recyclerOrientation orientation of the layout manager
     * @param reverseLayout    whether the layout is reversed
     */
    public final void applyOffsets(Rect outRect, int position, int spanIndex, int recyclerOrientation, boolean reverseLayout) {

        int spaceItem = marginDelegate.spaceItem;
        int spanCount = marginDelegate.spanCount;


        // Splits spaceItem across spans so the gaps between neighbours stay equal. For example,
        // with space 12 and 3 spans, start/end are 0/8, 4/4 and 8/0. Each inner gap is 12 and the
        // outer edges are 0.
        int startSpace = (spanIndex * spaceItem / spanCount);
        int endSpace = (spaceItem - (spaceItem * (spanIndex + 1)) / spanCount);
        if (recyclerOrientation == LinearLayoutManager.VERTICAL) {
            outRect.left = startSpace;
            outRect.right = endSpace;
            if (reverseLayout) {
                // The first row has positions below spanCount and gets no gap, so space appears
                // only between rows. A reversed layout moves the gap to the opposite side.
                if (position >= spanCount)
                    outRect.bottom = spaceItem;
            } else {
                if (position >= spanCount)
                    outRect.top = spaceItem; //Top space only counted 4 position at others row (from 1 row and above)
            }
        } else if (recyclerOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.top = startSpace;
            outRect.bottom = endSpace;
            if (reverseLayout) {
                if (position >= spanCount)
                    outRect.right = spaceItem;
            } else {
                if (position >= spanCount)
                    outRect.left = spaceItem; //LEFT space only counted 4 position at others row (from 1 row to end) (recyclerView != reverse)
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base decoration adds no offset; subclasses compute it.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
