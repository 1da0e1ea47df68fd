/*
 * Lists quick-response messages, each with a delete icon. Only entries marked canDelete get an
 * enabled icon. Deleting removes the entry from the list passed in, saves the shortened list
 * through TinyDB, and then tells the RecyclerView about the change.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_QuickResponseActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.QuickResponseModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.TinyDB;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public final class AM_QuickResponseAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final TinyDB tinyDB;
    public final ArrayList<QuickResponseModel> quickResponseModels;

    public AM_QuickResponseAdapter(AM_QuickResponseActivity activity, TinyDB tinyDB, ArrayList arrayList) {
        this.activity = activity;
        this.tinyDB = tinyDB;
        // Keeps the caller's list object itself, so a deletion here also changes the activity's
        // list.
        this.quickResponseModels = arrayList;
    }

    @Override
    public final int getItemCount() {
        return quickResponseModels.size();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
        QuickResponseModel quickResponseModel = this.quickResponseModels.get(position);
        filterViewHolder.tv_msg.setText(quickResponseModel.msg);
        // Entries that cannot be deleted get a disabled icon with a different drawable, and clicks
        // on it are refused again below.
        if (quickResponseModel.canDelete) {
            filterViewHolder.iv_delete.setEnabled(true);
            filterViewHolder.iv_delete.setImageResource(R.drawable.ic_delete_dash);
        } else {
            filterViewHolder.iv_delete.setEnabled(false);
            filterViewHolder.iv_delete.setImageResource(R.drawable.ic_delete_dash2);
        }
        filterViewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The position is read when the click happens, not when the row was bound, because
                // earlier deletions shift rows. NO_POSITION guards against clicks during layout
                // changes.
                if (filterViewHolder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION
                        && quickResponseModels.get(filterViewHolder.getAbsoluteAdapterPosition()).canDelete) {
                    int absoluteAdapterPosition = filterViewHolder.getAbsoluteAdapterPosition();
                    ArrayList<QuickResponseModel> quickResponseModels2 = AM_QuickResponseAdapter.this.quickResponseModels;
                    // Removing comes before saving, so the stored list never still holds the
                    // deleted entry.
                    quickResponseModels2.remove(absoluteAdapterPosition);
                    AM_QuickResponseAdapter.this.tinyDB.putListObject(quickResponseModels2);
                    int absoluteAdapterPosition2 = filterViewHolder.getAbsoluteAdapterPosition();
                    AM_QuickResponseAdapter.this.notifyItemRemoved(absoluteAdapterPosition2);
                    // Once the last entry is gone the whole list is refreshed, not just the
                    // removal animation.
                    if (quickResponseModels2.size() == 0) {
                        AM_QuickResponseAdapter.this.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterViewHolder(LayoutInflater.from(activity).inflate(R.layout.quick_response_list, viewGroup, false));
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView tv_msg;
        public final androidx.appcompat.widget.AppCompatImageView iv_delete;

        public FilterViewHolder(View view) {
            super(view);
            this.tv_msg = (MaterialTextView) view.findViewById(R.id.tv_msg);
            this.iv_delete = (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
