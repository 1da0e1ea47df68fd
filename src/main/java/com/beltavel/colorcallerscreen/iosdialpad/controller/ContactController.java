/*
 * Drives the contacts tab. The constructor binds the screen's views and wires the search bar,
 * clear button and add-contact button to their listeners. init builds the sectioned list, the
 * pinned letter header and the letter sidebar. Each change to the search text goes to the
 * adapter's filter. The public fields are state shared with the listener classes: the measured
 * sizes of the search bar and clear button, the focus flag and the last sidebar section touched.
 * Searching filters nothing until init has created the adapter.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_ContactAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;
import com.beltavel.colorcallerscreen.iosdialpad.views.KeyboardEditText;
import com.beltavel.colorcallerscreen.iosdialpad.views.ResizeAnimation;

import defpackage.AddNewContactClickListener;
import defpackage.ContactSearchClearListener;
import defpackage.EnterKeyListener;
import defpackage.SearchBarMeasureRunnable;
import defpackage.SearchFocusListener;
import defpackage.ViewMeasureTask;

import java.util.ArrayList;

import lb.library.PinnedHeaderListView;
import lb.library.scroller.EasyRecyclerViewSidebar;

@SuppressLint("WrongConstant")
final public class ContactController {

    public final LinearLayout contactEmptyLayout;
    public final RelativeLayout contact_layout;
    public final EasyRecyclerViewSidebar section_sidebar;
    public final KeyboardEditText search_contact;
    public final TextView tvClear, tempTextView;
    public final Activity activity;
    public final PinnedHeaderListView rv_contacts;
    public AM_ContactAdapter ICallContactAdapter;
    /**
     * Sizes in pixels filled in by the posted measuring tasks; they stay 0 until then, and
     * revertAnimation does nothing while any of them is 0.
     */
    public int clearButtonHeight = 0, clearButtonWidth = 0;
    public boolean hasFocus = false;
    /**
     * lastPos is the last sidebar section that moved the list, so repeated touches on one letter
     * neither scroll nor vibrate again; the search bar sizes follow the same zero-until-measured
     * rule.
     */
    public int lastPos = 0, searchBarHeight = 0, searchBarWidth = 0;

    public ContactController(Activity activity) {
        this.activity = activity;

        contact_layout = activity.findViewById(R.id.contact_layout);
        contactEmptyLayout = activity.findViewById(R.id.contactEmptyLayout);
        rv_contacts = activity.findViewById(R.id.rv_contacts);
        tvClear = activity.findViewById(R.id.tvClear);
        tempTextView = activity.findViewById(R.id.tempTextView);
        section_sidebar = activity.findViewById(R.id.section_sidebar);
        View add_new_contact = activity.findViewById(R.id.add_new_contact);
        search_contact = activity.findViewById(R.id.search_contact);

        // Both tasks are posted rather than run now, so they execute on a later UI-thread pass,
        // after the views have been laid out and have real sizes.
        tempTextView.post(new ViewMeasureTask(0, this));
        search_contact.post(new SearchBarMeasureRunnable(this));

        add_new_contact.setOnClickListener(new AddNewContactClickListener(this));

        search_contact.setOnKeyListener(new EnterKeyListener(this));

        search_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = String.valueOf(s);
                // The adapter is null until init runs and its filter may also be null, so text
                // typed before the list is built is ignored.
                if (ICallContactAdapter != null && ICallContactAdapter.mFilter != null) {
                    ICallContactAdapter.mFilter.filter(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        search_contact.setOnFocusChangeListener(new SearchFocusListener(this));
        tvClear.setOnClickListener(new ContactSearchClearListener(this));
    }

    /**
     * Undoes the focus animation over 300 ms: the search bar widens from its shrunk width (full
     * width minus the clear button and 10 dp) back to full width, and the clear button shrinks to
     * zero width. For example, with a 1000 px bar, a 150 px button and dpToPx(10) giving 30, the
     * bar grows from 820 to 1000 px.
     */
    public void revertAnimation() {
        hasFocus = false;
        if (searchBarWidth > 0 && searchBarHeight > 0 && clearButtonWidth > 0 && clearButtonHeight > 0) {
            ResizeAnimation anim = new ResizeAnimation(search_contact, searchBarWidth - clearButtonWidth - Constant.dpToPx(10), searchBarHeight, searchBarWidth, searchBarHeight);
            anim.setDuration(300);
            search_contact.startAnimation(anim);

            ResizeAnimation anim2 = new ResizeAnimation(tvClear, clearButtonWidth, clearButtonHeight, 0, clearButtonHeight);
            anim2.setDuration(300);
            tvClear.startAnimation(anim2);
        }
    }

    /**
     * If a query is left in the search bar, a click is sent to the clear button so its listener
     * resets the search.
     */
    public void show() {
        contact_layout.setVisibility(View.VISIBLE);
        contact_layout.bringToFront();
        if (!search_contact.getEditableText().toString().equals("")) {
            tvClear.performClick();
        }
    }

    /**
     * Builds the contact list from the loaded contacts: pinned letter headers, the side index bar
     * and the empty view.
     */
    public void init(ArrayList<ContactBean> contacts) {
        rv_contacts.setEmptyView(contactEmptyLayout);
        rv_contacts.setSideBarView(section_sidebar);
        rv_contacts.setPinnedHeaderView(LayoutInflater.from(activity).inflate(R.layout.pinned_header_listview_side_header, rv_contacts, false));
        rv_contacts.setEnableHeaderTransparencyChanges(false);
        // Each call makes a new adapter; the search TextWatcher reads this field on every change,
        // so it always filters through the newest one.
        ICallContactAdapter = new AM_ContactAdapter(activity, contacts, new ContactClickListener(this));
        ICallContactAdapter._pinnedHeaderBackgroundColor = Utils.getColorWrapper(activity.getApplicationContext(), R.color.contact_header_color);
        ICallContactAdapter._pinnedHeaderTextColor = Color.parseColor("#959191");
        rv_contacts.setAdapter(ICallContactAdapter);
        rv_contacts.setOnScrollListener(ICallContactAdapter);
        section_sidebar.setSections(ICallContactAdapter.getSections());
        section_sidebar.setOnTouchSectionListener(new SectionTouchListener(this));
    }

    /**
     * Rebuilds the list after the contacts changed, since the letter sections are fixed per
     * adapter. A query still typed in the search bar is applied again.
     */
    public void updateContacts(ArrayList<ContactBean> contacts, String status) {
        init(contacts);
        String query = search_contact.getEditableText().toString();
        if (!query.equals("")) {
            ICallContactAdapter.getFilter().filter(query);
        }
    }
}
