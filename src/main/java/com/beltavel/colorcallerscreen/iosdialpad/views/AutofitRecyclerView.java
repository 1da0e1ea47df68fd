/*
 * A RecyclerView with a one-column grid that trades visibility with an empty-state view: when the
 * adapter reports zero items the empty view is shown and the list is hidden, otherwise the
 * reverse. One observer moves from adapter to adapter in setAdapter. setAdapter and setEmptyView
 * each run the observer once, so visibility matches the current data without waiting for a change.
 */
package com.beltavel.colorcallerscreen.iosdialpad.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public  class AutofitRecyclerView extends RecyclerView {
    public View emptyView;
    /**
     * Only onChanged is overridden, so only full data-set change notifications re-check the count;
     * item-range notifications do not.
     */
    public final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public final void onChanged() {
            Adapter adapter = getAdapter();
            // Nothing toggles until both an adapter and an empty view are set.
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(VISIBLE);
                    setVisibility(GONE);
                    return;
                }
                emptyView.setVisibility(GONE);
                setVisibility(VISIBLE);
            }
        }
    };

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.columnWidth});
            typedArray.getDimensionPixelSize(0, -1);
            typedArray.recycle();
        }

        setLayoutManager(new GridLayoutManager(getContext(), 1));
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering first stops an old adapter from changing this view's visibility.
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        AdapterDataObserver adapterDataObserver = emptyObserver;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        emptyObserver.onChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        emptyObserver.onChanged();
    }
}
