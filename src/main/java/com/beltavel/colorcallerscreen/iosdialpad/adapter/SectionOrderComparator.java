/*
 * Orders SectionedGridRecyclerViewAdapter.Section objects by ascending order value, returning 0
 * when two sections share an order.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import java.util.Comparator;

public final class SectionOrderComparator implements Comparator {
    public int compare(Object obj, Object obj2) {
        int i = ((SectionedGridRecyclerViewAdapter.Section) obj).order;
        int i2 = ((SectionedGridRecyclerViewAdapter.Section) obj2).order;
        if (i == i2) {
            return 0;
        }
        return i < i2 ? -1 : 1;
    }
}
