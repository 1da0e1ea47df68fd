/*
 * Click listener for a block-list row's delete icon that asks before unblocking. It builds an
 * "Unblock <number> ?" prompt and opens an alert dialog on the adapter's activity, passing a $2$1
 * listener that does the removal. It keeps the adapter, model and holder so that listener can find
 * the list and the row later.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.model.BlockListModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

public final class AM_BlockListAdapter$2 implements View.OnClickListener {
    public final AM_BlockListAdapter adapter;
    public final BlockListModel blockListModel;
    public final AM_BlockListAdapter.FilterViewHolder filterViewHolder;

    public AM_BlockListAdapter$2(AM_BlockListAdapter blockListAdapter, BlockListModel blockListModel, AM_BlockListAdapter.FilterViewHolder filterViewHolder) {
        this.adapter = blockListAdapter;
        this.blockListModel = blockListModel;
        this.filterViewHolder = filterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        String message = "Unblock " + blockListModel.number + " ?";
        DialogUtils.openAlertDialog(adapter.activity, message, "Unblock", null, new AM_BlockListAdapter$2$1(this));
    }
}
