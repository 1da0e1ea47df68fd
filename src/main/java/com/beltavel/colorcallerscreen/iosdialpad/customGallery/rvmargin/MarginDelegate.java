/*
 * Immutable pair of span count and item spacing in pixels that applyOffsets reads to divide gaps;
 * spanCount must be nonzero because it is a divisor.
 */
package com.beltavel.colorcallerscreen.iosdialpad.customGallery.rvmargin;

public final class MarginDelegate {
    public final int spanCount;
    public final int spaceItem;

    public MarginDelegate(int spanCount, int spaceItem) {
        this.spanCount = spanCount;
        this.spaceItem = spaceItem;
    }
}
