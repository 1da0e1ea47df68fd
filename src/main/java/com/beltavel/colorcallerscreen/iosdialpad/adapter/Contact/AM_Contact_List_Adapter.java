/*
 * A search query reaches doFilter once per contact, and a row is drawn by getView from getItem at
 * its position. getView reuses the row views kept in its ViewHolder, loads either the contact's
 * photo or a one-letter avatar, and sets the check icon from checkedNumbers. checkedNumbers is the
 * activity's own list object, so the icons follow any change the activity makes the next time rows
 * are bound.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter.Contact;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ContactListActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;
import com.beltavel.colorcallerscreen.iosdialpad.views.CircularContactView;

import java.util.ArrayList;
import java.util.Locale;

import lb.library.SearchablePinnedHeaderListViewAdapter;
import lb.library.StringArrayAlphabetIndexer;

/**
 * Multi-select contact list with pinned alphabet headers and search, one row per number. A row is
 * checked while its number is in the selected list: the activity's selectedNumbers, or its
 * blockedNumbers when picking numbers to block. Taps are handled by the list's item click
 * listener in the activity.
 */
public final class AM_Contact_List_Adapter extends SearchablePinnedHeaderListViewAdapter {

    /**
     * Returned unchanged by getOriginalList and read once by the constructor to build the alphabet
     * indexer.
     */
    public final ArrayList<ContactBean> mContacts;
    /**
     * Rows are checked by exact String match on phoneNumber, so two rows with the same number are
     * checked or unchecked together.
     */
    public final ArrayList<String> checkedNumbers;
    public final LayoutInflater inflater;
    public final AM_ContactListActivity activity;

    public AM_Contact_List_Adapter(AM_ContactListActivity activity, ArrayList<ContactBean> contacts, ArrayList<String> selectedNumbers, Boolean checkBlockActivity) {
        this.activity = activity;
        this.mContacts = contacts;
        // The list is taken by reference, not copied, and checkBlockActivity must not be null
        // because the ternary unboxes it.
        this.checkedNumbers = checkBlockActivity ? activity.blockedNumbers : selectedNumbers;
        this.inflater = LayoutInflater.from(activity);
        // The section indexer is built once, here, from the names in the list as passed in.
        _sectionIndexer = new StringArrayAlphabetIndexer(generateContactNames(this.mContacts));
    }

    /**
     * An empty query passes every contact. Otherwise both sides are lowercased in the default
     * locale: the query "Ann" becomes "ann" and matches an originalName of "Joanna", and "0100"
     * matches a number of "555-0100". Matching reads originalName, while rows show displayName.
     */
    @Override
    public boolean doFilter(Object obj, CharSequence charSequence) {
        ContactBean contactBean = (ContactBean) obj;
        // Same rule as the contacts tab: a case-insensitive substring of the name or the number.
        String query = charSequence.toString().toLowerCase(Locale.getDefault());
        return TextUtils.isEmpty(charSequence)
                || (!TextUtils.isEmpty(contactBean.originalName) && contactBean.originalName.toLowerCase(Locale.getDefault()).contains(query))
                || (!TextUtils.isEmpty(contactBean.phoneNumber) && contactBean.phoneNumber.toLowerCase(Locale.getDefault()).contains(query));
    }

    @Override
    public ArrayList<ContactBean> getOriginalList() {
        return this.mContacts;
    }

    @Override
    public String getSectionTitle(int i) {
        // i indexes the indexer's sections, and the title is that section's name.
        return ((StringArrayAlphabetIndexer.AlphaBetSection) getSections()[i]).name;
    }

    /**
     * A recycled row keeps its ViewHolder in its tag, so findViewById runs only when a row is
     * first inflated.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.contact_list_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.headerView = view.findViewById(R.id.header_text);
            viewHolder.dividerView = view.findViewById(R.id.dividerView);
            viewHolder.contactNameTextView = view.findViewById(R.id.contactNameTextView);
            viewHolder.numberTextView = view.findViewById(R.id.txt_contact_number);
            viewHolder.imageView = view.findViewById(R.id.contact_photo);
            viewHolder.checkContact = view.findViewById(R.id.checkContact);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ContactBean contactBean = (ContactBean) getItem(i);
        viewHolder.contactNameTextView.setText(contactBean.displayName);
        viewHolder.numberTextView.setText(contactBean.phoneNumber);
        // photoId is handed to Glide as the load source as it stands.
        if (!TextUtils.isEmpty(contactBean.photoId)) {
            Glide.with(this.activity).load(contactBean.photoId).into(viewHolder.imageView.getImageView());
        } else {
            // Drops a photo still loading for the contact this row showed before.
            Glide.with(this.activity).clear(viewHolder.imageView.getImageView());
            // The avatar shows the uppercased first character of displayName, or nothing when the
            // name is empty, with white on the primary color.
            viewHolder.imageView.setTextAndBackgroundColor(TextUtils.isEmpty(contactBean.displayName) ? ""
                            : contactBean.displayName.substring(0, 1).toUpperCase(Locale.getDefault()),
                    Utils.getColorWrapper(this.activity, R.color.colorPrimary), Utils.getColorWrapper(this.activity, R.color.white));
        }
        // contains uses String equality, so "+1 555 0100" and "5550100" count as different
        // numbers.
        viewHolder.checkContact.setImageResource(this.checkedNumbers.contains(contactBean.phoneNumber)
                ? R.drawable.ic_checked_row_fill : R.drawable.ic_uncheck_row);
        a(viewHolder.headerView, viewHolder.dividerView, i);
        return view;
    }

    /**
     * Holds the six child views that getView fills on every bind.
     */
    public static final class ViewHolder {
        public TextView headerView;
        public View dividerView;
        public TextView contactNameTextView;
        public TextView numberTextView;
        public CircularContactView imageView;
        public ImageView checkContact;
    }
}
