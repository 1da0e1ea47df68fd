/*
 * Swipe listener whose onOpen does nothing; each favourite row's swipe layout gets one when it is
 * created.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

final public class AM_FavouriteListAdapter$1 extends SimpleSwipeListener {
    @Override
    public final void onOpen(SwipeLayout swipeLayout) {
    }
}
