/*
 * Wraps a base adapter and interleaves section headers, which are stored in mSections keyed by
 * their position in the combined list. Every position query first checks mSections. Header
 * positions are handled here; all others are shifted back to base positions by
 * sectionedPositionToPosition and then passed to the base adapter. View types are offset by one so
 * that type 0 is reserved for headers. The span lookup set in the constructor stretches headers
 * across the grid row, and tapping a header opens AM_CategoriesVideoActivity for that section's
 * title.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CategoriesVideoActivity;
import com.pesonal.adsdk.AppManage;

public final class SectionedGridRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter mBaseAdapter;
    public final Activity mContext;
    public final int mSectionResourceId;
    public final int mTextResourceId;
    /**
     * Keyed by sectioned position. SparseArray keeps keys sorted, and the loop in
     * sectionedPositionToPosition relies on that when it walks sections in ascending order.
     */
    public final SparseArray<Section> mSections = new SparseArray<>();
    /**
     * Recomputed after every base change as whether the base adapter has any items. While it is
     * false, the whole list, headers included, reports zero items.
     */
    public boolean mValid = true;
    public final String contactNumber;

    public static final class Section {
        public final int order;
        /**
         * Compared against a sectioned position in sectionedPositionToPosition to decide whether
         * this header lies at or before it.
         */
        public int firstPosition;
        public final CharSequence title;

        public Section(int order, String title) {
            this.order = order;
            this.title = title;
        }
    }


    @SuppressLint("WrongConstant")
    public SectionedGridRecyclerViewAdapter(Activity context, RecyclerView recyclerView, AM_HomeAdapter baseAdapter, String contactNumber) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSectionResourceId = R.layout.section_header;
        mTextResourceId = R.id.tvItem;

        mBaseAdapter = baseAdapter;
        mContext = context;
        this.contactNumber = contactNumber;
        // Forwards base adapter changes so this adapter redraws. Positions are passed through
        // without mapping.
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged() {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                SectionedGridRecyclerViewAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                SectionedGridRecyclerViewAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });

        // The RecyclerView must already have a GridLayoutManager set before this adapter is built.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Section headers take the full row width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (isSectionHeaderPosition(position)) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Base view types are raised by one, so base type 2 becomes 3 here, and onCreateViewHolder
        // subtracts the one again. A base type of -1 would collide with the header type 0.
        return isSectionHeaderPosition(position)
                ? 0
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RelativeLayout parentLyt;


        public SectionViewHolder(View view, int mTextResourceid) {
            super(view);
            title = view.findViewById(mTextResourceid);
            parentLyt = view.findViewById(R.id.parentLyt);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        if (typeView == 0) {
            final View view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
            return new SectionViewHolder(view, mTextResourceId);
        } else {
            return mBaseAdapter.onCreateViewHolder(parent, typeView - 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, @SuppressLint("RecyclerView") final int position) {
        if (isSectionHeaderPosition(position)) {
            ((SectionViewHolder) sectionViewHolder).title.setText(mSections.get(position).title);
            // The listener captures the bound position and looks up that header's title again when
            // the callback runs.
            View.OnClickListener itemClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppManage.getInstance(mContext).show_INTERSTIAL(new AppManage.MyCallback() {
                        @Override
                        public void callbackCall() {

                            Intent i = new Intent(mContext, AM_CategoriesVideoActivity.class);
                            i.putExtra("categoryName", mSections.get(position).title);
                            i.putExtra("ContactNumber", contactNumber);
                            mContext.startActivityForResult(i, 50);
                            // The hosting activity stays open only when contactNumber is
                            // "checkNum"; for any other value it finishes right after starting the
                            // category screen.
                            if (!contactNumber.equals("checkNum"))
                                mContext.finish();
                        }
                    }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);

                }
            };
            ((SectionViewHolder) sectionViewHolder).parentLyt.setOnClickListener(itemClick);

        } else {
            mBaseAdapter.onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position));
        }
    }


    @Override
    public int getItemCount() {
        // The total is base items plus one per header, so 10 items under 3 headers gives 13.
        return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
    }


    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by the header's index in mSections, so the
        // first header gets 2147483647 and the second 2147483646.
        return isSectionHeaderPosition(position)
                ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
    }

    public boolean isSectionHeaderPosition(int position) {
        return mSections.get(position) != null;
    }

    // Maps a position in this adapter to the base adapter by skipping the headers before it.
    public int sectionedPositionToPosition(int sectionedPosition) {
        // Headers have no base position, so they map to NO_POSITION.
        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }

        // Each header whose firstPosition is at or before the position subtracts one. With headers
        // at firstPosition 0 and 4, position 5 gives 5 - 2 = 3. Position 2 stops at the second
        // header and gives 2 - 1 = 1.
        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            // The early break assumes firstPosition grows along with key order.
            if (mSections.valueAt(i).firstPosition > sectionedPosition) {
                break;
            }
            --offset;
        }
        return sectionedPosition + offset;
    }
}
