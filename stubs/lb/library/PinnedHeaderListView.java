// Replacement for the pinned-header list library (lb.library), which no registry serves.
package lb.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import lb.library.scroller.EasyRecyclerViewSidebar;

/**
 * Replacement for the pinned-header list library's list view: a ListView that draws the header
 * of the section at the top of the list over the rows, pushed up by the next section's first
 * row. The adapter says what the header shows ({@link PinnedHeaderAdapter}) and calls
 * {@link #configureHeaderView(int)} from its scroll callback. A side bar handed in is shown only
 * while the list has rows.
 */
public class PinnedHeaderListView extends ListView {

    /** What the list asks of its adapter to draw the pinned header. */
    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /** One of the PINNED_HEADER_* states for the row at the top of the list. */
        int getPinnedHeaderState(int position);

        /** Binds the header to the section of the row at {@code position}. */
        void configurePinnedHeader(View header, int position);
    }

    private View headerView;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;
    private int headerTop;
    private boolean transparencyChanges = true;
    private PinnedHeaderAdapter pinnedAdapter;
    private ListAdapter observedAdapter;
    private EasyRecyclerViewSidebar sideBar;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateSideBar();
        }

        @Override
        public void onInvalidated() {
            updateSideBar();
        }
    };

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    /** When on, the header fades while the next section pushes it up. */
    public void setEnableHeaderTransparencyChanges(boolean enable) {
        transparencyChanges = enable;
    }

    public void setSideBarView(EasyRecyclerViewSidebar sideBar) {
        this.sideBar = sideBar;
        updateSideBar();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(observer);
        }
        super.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        pinnedAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
        updateSideBar();
    }

    private void updateSideBar() {
        if (sideBar != null) {
            boolean hasRows = observedAdapter != null && observedAdapter.getCount() > 0;
            sideBar.setVisibility(hasRows ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            ViewGroup.LayoutParams lp = headerView.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /** Places the pinned header for the row at the top of the list (an adapter position plus header rows). */
    public void configureHeaderView(int firstVisiblePosition) {
        if (headerView == null || pinnedAdapter == null) {
            return;
        }
        int position = firstVisiblePosition - getHeaderViewsCount();
        int state = position < 0 ? PinnedHeaderAdapter.PINNED_HEADER_GONE : pinnedAdapter.getPinnedHeaderState(position);
        if (state == PinnedHeaderAdapter.PINNED_HEADER_GONE) {
            headerVisible = false;
            invalidate();
            return;
        }
        pinnedAdapter.configurePinnedHeader(headerView, position);
        if (headerView.getWidth() != headerWidth || headerView.isLayoutRequested()) {
            headerView.measure(MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
            headerView.layout(0, 0, headerWidth, headerHeight);
        }
        headerTop = 0;
        if (state == PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP) {
            View first = getChildAt(0);
            if (first != null && first.getBottom() < headerHeight) {
                headerTop = first.getBottom() - headerHeight;
            }
        }
        headerVisible = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible && headerView != null && getChildCount() > 0) {
            int save;
            if (transparencyChanges && headerTop < 0 && headerHeight > 0) {
                int alpha = 255 * (headerHeight + headerTop) / headerHeight;
                save = canvas.saveLayerAlpha(getPaddingLeft(), 0, getPaddingLeft() + headerWidth, headerHeight, alpha);
            } else {
                save = canvas.save();
            }
            canvas.translate(getPaddingLeft(), headerTop);
            headerView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
