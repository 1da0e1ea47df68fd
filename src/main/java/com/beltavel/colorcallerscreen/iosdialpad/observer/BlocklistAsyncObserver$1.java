/*
 * Observer that, when a blocklist stream completes, shows the owning BlocklistAsyncObserver's
 * blockListModels in the block-list screen's RecyclerView. On the first completion it sets up the
 * view and creates the adapter. On later completions it puts the list into the existing adapter
 * and refreshes it. Errors are printed, and items are ignored.
 */
package com.beltavel.colorcallerscreen.iosdialpad.observer;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_BlockListAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.BlockListModel;

import defpackage.BlockListObserverListener;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public final class BlocklistAsyncObserver$1 implements Observer {

    public final BlocklistAsyncObserver this$0;
    public final BlocklistAsyncObserver.BlocklistAsyncObserverListener val$blocklistAsyncObserverListener;
    /**
     * The listener passed in has to be a BlockListObserverListener, because onComplete casts the
     * field back to that class to reach its activity.
     */
    public BlocklistAsyncObserver$1(BlocklistAsyncObserver observer, BlockListObserverListener listener){
        this.this$0 = observer;
        this.val$blocklistAsyncObserverListener = listener;
    }

    @Override
    public final void onComplete() {
        ArrayList<BlockListModel> blockListModels = this.this$0.blockListModels;

        AM_BlockListActivity blockListActivity = ((BlockListObserverListener) this.val$blocklistAsyncObserverListener).activity;

        // A null adapter means the list has not been shown yet, so the empty view and the vertical
        // layout manager are set only in this branch.
        if (blockListActivity.ICallBlockListAdapter == null) {
            blockListActivity.recyclerView.setEmptyView(blockListActivity.emptyLayout);
            blockListActivity.recyclerView.setLayoutManager(new LinearLayoutManager(blockListActivity, LinearLayoutManager.VERTICAL, false));
               AM_BlockListAdapter blockListAdapter = new AM_BlockListAdapter(blockListActivity, blockListModels);
                blockListActivity.ICallBlockListAdapter = blockListAdapter;
            blockListActivity.recyclerView.setAdapter(blockListActivity.ICallBlockListAdapter);
            return;
        }
        // The adapter's list is replaced by reference, and notifyDataSetChanged redraws every row
        // from it.
        blockListActivity.ICallBlockListAdapter.blockListModels = blockListModels;
        blockListActivity.ICallBlockListAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object t) {
        // Each item is cast to String and dropped; only completion updates the screen.
        String str = (String) t;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }
}
