/*
 * Handles the confirm button of the unblock dialog. It removes the number from the blocklist
 * through PhoneBookUtils, then removes the row from the adapter's list and tells the RecyclerView.
 * It reaches the activity, model and holder through the parent listener that created it.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

public final class AM_BlockListAdapter$2$1 implements View.OnClickListener {
    public final AM_BlockListAdapter$2 parent;


    public AM_BlockListAdapter$2$1(AM_BlockListAdapter$2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        // Runs before the position check, so the number is unblocked even when its row is no
        // longer bound.
        PhoneBookUtils.deleteFromBlocklist(parent.adapter.activity, parent.blockListModel.number);
        // A second confirmation for a row already removed finds no position left.
        if (parent.filterViewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        parent.adapter.blockListModels.remove(parent.filterViewHolder.getAbsoluteAdapterPosition());
        AM_BlockListAdapter adapter = parent.adapter;
        int position = parent.filterViewHolder.getAbsoluteAdapterPosition();
        adapter.notifyItemRemoved(position);
        // When the last entry is gone, a full data-set refresh follows the single-item removal.
        if (parent.adapter.blockListModels.size() == 0) {
            parent.adapter.notifyDataSetChanged();
        }

    }
}
