/*
 * Shows a numbered list of speed-dial slots. A null entry in speedDialModels is an empty slot, and
 * any other entry holds a contact's name and number. Tapping an empty slot, or choosing edit from
 * a filled row's popup menu, launches AM_FavActivity through activityLauncher.
 * SpeedDialResultListener later writes the picked contact into the same list and into tinyDB.
 * Removing a slot sets its entry to null and stores null in tinyDB. Both paths use the key
 * "speedDial_" plus the 1-based slot number, so list order and those keys must stay aligned.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_SpeedDialActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.model.SpeedDialModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.TinyDB;
import com.google.android.material.textview.MaterialTextView;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

public final class AM_SpeedDialAdapter extends RecyclerView.Adapter {
    public final BetterActivityResult<Intent, ActivityResult> activityLauncher;
    public final Activity activity;
    /**
     * Shared with SpeedDialResultListener, which replaces entries in place. The list size fixes
     * the number of rows. Entries must stay settable, since removal writes null instead of
     * deleting.
     */
    public final ArrayList<SpeedDialModel> speedDialModels;
    /**
     * Stores slot contents: the slot at adapter position p is saved under "speedDial_" + (p + 1),
     * so position 0 maps to "speedDial_1".
     */
    public final TinyDB tinyDB;

    public AM_SpeedDialAdapter(AM_SpeedDialActivity activity, TinyDB tinyDB, ArrayList<SpeedDialModel> arrayList, BetterActivityResult<Intent, ActivityResult> betterActivityResult) {
        this.activity = activity;
        this.tinyDB = tinyDB;
        this.speedDialModels = arrayList;
        this.activityLauncher = betterActivityResult;
    }

    public int getItemCount() {
        return this.speedDialModels.size();
    }

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
        // Rows are numbered from 1, so position 2 shows "3.".
        filterViewHolder.ivCount.setText((i + 1) + ".");
        View view = filterViewHolder.iv_border;
        // The border is reset to visible before the last-row check because a recycled holder may
        // still carry GONE from an earlier bind as the last row.
        view.setVisibility(View.VISIBLE);
        if (i == this.speedDialModels.size() - 1) {
            view.setVisibility(View.GONE);
        }
        SpeedDialModel speedDialModel = this.speedDialModels.get(i);
        View view2 = filterViewHolder.tv_add_cnt;
        MaterialTextView materialTextView = filterViewHolder.tv_number;
        MaterialTextView materialTextView2 = filterViewHolder.tv_name;
        if (speedDialModel == null) {
            // INVISIBLE rather than GONE keeps the space for the name and number in the layout
            // while the add label is shown.
            materialTextView2.setVisibility(View.INVISIBLE);
            materialTextView.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            materialTextView2.setVisibility(View.VISIBLE);
            materialTextView.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            materialTextView2.setText(speedDialModel.name);
            materialTextView.setText(speedDialModel.number);
        }
        filterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // The position is read from the holder at click time instead of the bound i, so
                // the right slot is used even if rows shifted after binding.
                final SpeedDialModel speedDialModel = AM_SpeedDialAdapter.this.speedDialModels.get(filterViewHolder.getAbsoluteAdapterPosition());
                final Activity activity = AM_SpeedDialAdapter.this.activity;
                if (speedDialModel == null) {
                    // An empty slot goes straight to the contact picker after the interstitial.
                    // The picker returns the tapped contact's id, which SpeedDialResultListener
                    // stores.
                    AppManage.getInstance(activity).show_INTERSTIAL(new AppManage.MyCallback() {
                                @Override
                                public final void callbackCall() {
                                    AM_SpeedDialAdapter.this.activityLauncher.launch(new Intent(activity, AM_FavActivity.class).putExtra("from", "fromSpeedDial"), new SpeedDialResultListener(AM_SpeedDialAdapter.this, filterViewHolder));
                                }
                            },
                            AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
                    return;
                }
                // A filled slot instead opens a popup anchored to the tapped row, offering edit
                // and remove actions.
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.setGravity(8388613);
                popupMenu.getMenuInflater().inflate(R.menu.speed_dial_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public final boolean onMenuItemClick(MenuItem menuItem) {
                        int itemId = menuItem.getItemId();
                        if (itemId == R.id.edit_speed_dial) {
                            AppManage.getInstance(AM_SpeedDialAdapter.this.activity).show_INTERSTIAL(new AppManage.MyCallback() {
                                        @Override
                                        public final void callbackCall() {
                                            // Edit runs the same picker path as an empty slot; the
                                            // result listener overwrites the current entry instead
                                            // of adding one.
                                            AM_SpeedDialAdapter.this.activityLauncher.launch(new Intent(activity, AM_FavActivity.class).putExtra("from", "fromSpeedDial"), new SpeedDialResultListener(AM_SpeedDialAdapter.this, filterViewHolder));
                                        }
                                    },
                                    AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
                        } else if (menuItem.getItemId() == R.id.remove_speed_dial) {
                            // Removal keeps the row: the entry becomes null, null is stored under
                            // the same 1-based key, and the row rebinds as an empty slot.
                            AM_SpeedDialAdapter.this.speedDialModels.set(filterViewHolder.getAbsoluteAdapterPosition(), null);
                            AM_SpeedDialAdapter.this.tinyDB.putObject(null, "speedDial_" + (filterViewHolder.getAbsoluteAdapterPosition() + 1));
                            AM_SpeedDialAdapter.this.notifyItemChanged(filterViewHolder.getAbsoluteAdapterPosition());
                        }
                        // Returning true marks every menu click as handled, including ids that
                        // match neither action.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        return new FilterViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.speed_dial_list, recyclerView, false));
    }

    /**
     * Caches each row's views once, so binding does not repeat findViewById.
     */
    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView ivCount;
        public final View iv_border;
        public final MaterialTextView tv_add_cnt;
        public final MaterialTextView tv_name;
        public final MaterialTextView tv_number;

        public FilterViewHolder(View view) {
            super(view);
            this.ivCount = (MaterialTextView) view.findViewById(R.id.ivCount);
            this.tv_name = (MaterialTextView) view.findViewById(R.id.tv_name);
            this.tv_number = (MaterialTextView) view.findViewById(R.id.tv_number);
            this.tv_add_cnt = (MaterialTextView) view.findViewById(R.id.tv_add_cnt);
            this.iv_border = view.findViewById(R.id.iv_border);
        }
    }
}
