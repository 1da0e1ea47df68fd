/*
 * Holds the activity and an initially empty list of BlockListModel rows, which
 * BlocklistAsyncObserver$1 reads when the stream completes. The listener interface has no methods.
 */
package com.beltavel.colorcallerscreen.iosdialpad.observer;

import android.app.Activity;

import com.beltavel.colorcallerscreen.iosdialpad.model.BlockListModel;

import java.util.ArrayList;

public final class BlocklistAsyncObserver {
    public interface BlocklistAsyncObserverListener {
    }

    public final Activity activity;
    public final ArrayList<BlockListModel> blockListModels = new ArrayList<>();

    public BlocklistAsyncObserver(Activity activity) {
        this.activity = activity;
    }

}
