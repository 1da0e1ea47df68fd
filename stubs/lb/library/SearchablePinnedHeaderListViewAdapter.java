// Replacement for the pinned-header list library (lb.library), which no registry serves.
package lb.library;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the pinned-header list library's searchable adapter: a list adapter over
 * {@link #getOriginalList()} with a section index ({@link #_sectionIndexer}, set by the subclass),
 * header binding for rows ({@link #a(TextView, View, int)}) and for the pinned header of a
 * {@link PinnedHeaderListView}, and a filter ({@link #mFilter}) that keeps the items the
 * subclass's {@link #doFilter(Object, CharSequence)} accepts. Section positions follow the
 * filtered rows.
 */
public abstract class SearchablePinnedHeaderListViewAdapter<T> extends BaseAdapter
        implements SectionIndexer, Filterable, AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

    public int _pinnedHeaderBackgroundColor = Color.WHITE;
    public int _pinnedHeaderTextColor = Color.DKGRAY;
    public Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (TextUtils.isEmpty(constraint)) {
                // No query: every item of the original list is shown.
                return results;
            }
            ArrayList<T> items = new ArrayList<>();
            ArrayList<Integer> indexes = new ArrayList<>();
            List<T> original = getOriginalList();
            for (int i = 0; i < original.size(); i++) {
                if (doFilter(original.get(i), constraint)) {
                    items.add(original.get(i));
                    indexes.add(i);
                }
            }
            results.values = new Object[]{items, indexes};
            results.count = items.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.values == null) {
                filteredItems = null;
                filteredIndexes = null;
            } else {
                Object[] values = (Object[]) results.values;
                filteredItems = (ArrayList<T>) values[0];
                filteredIndexes = (ArrayList<Integer>) values[1];
            }
            notifyDataSetChanged();
        }
    };

    /** Sections of the original list, by original position. */
    protected SectionIndexer _sectionIndexer;

    private ArrayList<T> filteredItems;
    private ArrayList<Integer> filteredIndexes;

    /** True when the item passes the search query. */
    public abstract boolean doFilter(T item, CharSequence constraint);

    /** The full, sorted list the sections were built from. */
    public abstract ArrayList<T> getOriginalList();

    /** The text of a section's header. */
    public abstract String getSectionTitle(int sectionIndex);

    /** The names the section index is built from: each contact's display name, in list order. */
    protected String[] generateContactNames(List<ContactBean> contacts) {
        String[] names = new String[contacts.size()];
        for (int i = 0; i < names.length; i++) {
            String name = contacts.get(i).displayName;
            names[i] = name == null ? "" : name;
        }
        return names;
    }

    private int originalPosition(int position) {
        return filteredIndexes == null ? position : filteredIndexes.get(position);
    }

    @Override
    public int getCount() {
        if (filteredItems != null) {
            return filteredItems.size();
        }
        List<T> original = getOriginalList();
        return original == null ? 0 : original.size();
    }

    @Override
    public T getItem(int position) {
        return filteredItems != null ? filteredItems.get(position) : getOriginalList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public Object[] getSections() {
        return _sectionIndexer == null ? new Object[0] : _sectionIndexer.getSections();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (_sectionIndexer == null) {
            return 0;
        }
        int position = _sectionIndexer.getPositionForSection(sectionIndex);
        if (filteredIndexes == null) {
            return position;
        }
        // The first shown row at or after the section's start in the original list.
        for (int i = 0; i < filteredIndexes.size(); i++) {
            if (filteredIndexes.get(i) >= position) {
                return i;
            }
        }
        return Math.max(0, filteredIndexes.size() - 1);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (_sectionIndexer == null || position < 0 || position >= getCount()) {
            return 0;
        }
        return _sectionIndexer.getSectionForPosition(originalPosition(position));
    }

    private boolean isFirstOfSection(int position) {
        return position == 0 || getSectionForPosition(position - 1) != getSectionForPosition(position);
    }

    private boolean isLastOfSection(int position) {
        return position == getCount() - 1 || isFirstOfSection(position + 1);
    }

    /**
     * Binds a row's own header and divider: the header shows the section title on the first row
     * of a section only, and the divider is hidden on the last row of a section.
     */
    public void a(TextView header, View divider, int position) {
        if (header != null) {
            if (_sectionIndexer != null && isFirstOfSection(position)) {
                header.setText(getSectionTitle(getSectionForPosition(position)));
                header.setTextColor(_pinnedHeaderTextColor);
                header.setBackgroundColor(_pinnedHeaderBackgroundColor);
                header.setVisibility(View.VISIBLE);
            } else {
                header.setVisibility(View.GONE);
            }
        }
        if (divider != null) {
            divider.setVisibility(isLastOfSection(position) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (_sectionIndexer == null || position < 0 || position >= getCount()) {
            return PINNED_HEADER_GONE;
        }
        return isLastOfSection(position) ? PINNED_HEADER_PUSHED_UP : PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configurePinnedHeader(View header, int position) {
        TextView text = findTextView(header);
        if (text != null) {
            text.setText(getSectionTitle(getSectionForPosition(position)));
            text.setTextColor(_pinnedHeaderTextColor);
        }
        header.setBackgroundColor(_pinnedHeaderBackgroundColor);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
