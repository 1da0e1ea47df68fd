/*
 * Holds a reference to the block list activity as a BlocklistAsyncObserverListener; the class adds
 * nothing beyond storing that reference.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;
import com.beltavel.colorcallerscreen.iosdialpad.observer.BlocklistAsyncObserver;

public final class BlockListObserverListener implements BlocklistAsyncObserver.BlocklistAsyncObserverListener {
    public final AM_BlockListActivity activity;

    public BlockListObserverListener(AM_BlockListActivity activity) {
        this.activity = activity;
    }
}
