/*
 * Implements the favourites adapter's listener interface around a FavController, so that callbacks
 * such as FavContactCallback can reach its activity.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_FavouriteListAdapter;

public final class FavListener implements AM_FavouriteListAdapter.FavouriteListener {
    public final FavController controller;

    public FavListener(FavController controller) {
        this.controller = controller;
    }
}
