/*
 * Sets each item's spacing by reading orientation, reversal and span index from the RecyclerView's
 * layout manager and passing them to applyOffsets from BaseLayoutMargin. Grid and staggered grid
 * managers supply their own span index. For a linear manager, or any other manager, the span index
 * becomes 0. Because applyOffsets only assigns fields, a later call overwrites the sides an
 * earlier call set.
 */
package com.beltavel.colorcallerscreen.iosdialpad.customGallery.rvmargin;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class LayoutMarginDecoration extends BaseLayoutMargin {


    public LayoutMarginDecoration(int spanCount, int spaceItem) {
        super(spanCount, spaceItem);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Returns -1 (NO_POSITION) for a view that has no adapter position, and Java's % keeps the
        // sign, so spanIndex is then -1 unless a branch below replaces it.
        int itemPosition = parent.getChildAdapterPosition(view);
        // With spanCount 3, position 7 gives span index 1.
        int spanIndex = itemPosition % spanCount;
        int recyclerviewOrientation;
        boolean reverseLayout = false;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            recyclerviewOrientation = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getOrientation();
            reverseLayout = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getReverseLayout();

            // -1 when the item has no span assigned yet
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            recyclerviewOrientation = ((GridLayoutManager) parent.getLayoutManager()).getOrientation();
            reverseLayout = ((GridLayoutManager) parent.getLayoutManager()).getReverseLayout();
            // A grid's span index is the cell the item was actually placed in, which can differ
            // from position % spanCount when earlier items span several cells.
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else {
            // GridLayoutManager is a LinearLayoutManager subclass, so it has to be matched above
            // before this test is reached.
            if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                recyclerviewOrientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
                boolean linearReverseLayout = ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
                int linearPosition = parent.getChildAdapterPosition(view);
                // With span index 0 and spanCount 1 and spaceItem 16, start and end space are both
                // 16 - 16 = 0, and the leading space of 16 applies from position 1 on.
                applyOffsets(outRect, linearPosition, 0, recyclerviewOrientation, linearReverseLayout);
            } else {
                // Any other manager is treated as vertical and not reversed.
                applyOffsets(outRect, itemPosition, spanIndex, LinearLayoutManager.VERTICAL, false);
                // the second pass keeps the vertical orientation of the first pass
                recyclerviewOrientation = LinearLayoutManager.VERTICAL;
            }
            // The final pass for non-grid managers always uses span index 0 and keeps a linear
            // manager's reversal.
            spanIndex = 0;
            // Recomputed from the manager itself: this equals linearReverseLayout for a linear
            // manager and false otherwise.
            reverseLayout = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
        }
        // Example, vertical grid with spanCount 3 and spaceItem 12: span 0 gives left 0, right 8;
        // span 1 gives 4 and 4; span 2 gives 8 and 0. Each gap between columns is then 12, and
        // positions 3 and up also get top 12.
        applyOffsets(outRect, itemPosition, spanIndex, recyclerviewOrientation, reverseLayout);
    }

}
