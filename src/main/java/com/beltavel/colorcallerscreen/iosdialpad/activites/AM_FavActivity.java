/*
 * Shows a searchable contact list with a letter sidebar and an animated clear button beside the
 * search box. onCreate binds the views, posts two runnables onto view queues, and wires the key,
 * text, focus and click listeners. It then starts an async contact observer, whose listener
 * receives the results. Every text change refilters ICallContactAdapter, so the adapter must be
 * set before the user types.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_ContactAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.observer.AllContactAsyncObserver;
import com.beltavel.colorcallerscreen.iosdialpad.views.KeyboardEditText;
import com.beltavel.colorcallerscreen.iosdialpad.views.ResizeAnimation;

import defpackage.ContactLoadListener;
import defpackage.FavClickListener;
import defpackage.FavSizeRunnable;
import defpackage.MultiTaskRunnable;
import defpackage.SearchFocusListener2;
import defpackage.SearchKeyListener;

import lb.library.PinnedHeaderListView;
import lb.library.scroller.EasyRecyclerViewSidebar;

@SuppressLint("WrongConstant")
public class AM_FavActivity extends AppCompatActivity {

	public TextView tvClear;
	public TextView tempTextView;
	public LinearLayout contactEmptyLayout;
	public PinnedHeaderListView rv_contacts;
	public KeyboardEditText search_contact;
	public EasyRecyclerViewSidebar section_sidebar;
	/**
	 * Measured sizes start at 0 and no method in this class sets them; revertAnimation animates
	 * only once all four are positive.
	 */
	public int clearButtonHeight = 0;
	public int clearButtonWidth = 0;
	public String from = "";
	public boolean hasFocus = false;
	public AM_ContactAdapter ICallContactAdapter;
	/**
	 * Holds the sidebar section last handled by the sidebar touch listener; it starts at 0.
	 */
	public int lastPos = 0;
	public int searchBarHeight = 0;
	public int searchBarWidth = 0;

	public void onClearClick(View view) {
		// An empty filter restores the full list; setText("") also fires onTextChanged, which
		// filters with "" again.
		ICallContactAdapter.mFilter.filter("");
		search_contact.setText("");
		revertAnimation();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(search_contact.getWindowToken(), 0);
		// Turning focusable off drops the field's focus, and it also clears
		// focusable-in-touch-mode, so both flags are set back to let a tap focus the field again.
		search_contact.setFocusable(false);
		search_contact.setFocusable(true);
		search_contact.setFocusableInTouchMode(true);
	}

	@Override
	public final void onBackPressed() {
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fav);
		contactEmptyLayout = findViewById(R.id.contactEmptyLayout);
		rv_contacts = findViewById(R.id.rv_contacts);
		search_contact = findViewById(R.id.search_contact);
		tvClear = findViewById(R.id.tvClear);
		tempTextView = findViewById(R.id.tempTextView);
		section_sidebar = findViewById(R.id.section_sidebar);


		// from becomes null when the intent has no such extra, replacing the "" default.
		from = getIntent().getStringExtra("from");
		// These are posted rather than run directly, so they execute later on the UI thread once
		// the views are attached.
		tempTextView.post(new FavSizeRunnable(0, this));
		search_contact.post(new MultiTaskRunnable(0, this));
		search_contact.setOnKeyListener(new SearchKeyListener(this));
		search_contact.addTextChangedListener(new TextWatcher() {
					@Override // android.text.TextWatcher
					public final void afterTextChanged(Editable editable) {
					}

					@Override // android.text.TextWatcher
					public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
					}

					@Override // android.text.TextWatcher
					public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
						ICallContactAdapter.mFilter.filter(String.valueOf(charSequence));
					}
				});
		search_contact.setOnFocusChangeListener(new SearchFocusListener2(this));
		tvClear.setOnClickListener(new FavClickListener(this));

		AllContactAsyncObserver allContactAsyncObserver = new AllContactAsyncObserver(this);
		allContactAsyncObserver.startObserver(new ContactLoadListener(this));
	}

	public final void revertAnimation() {
		// hasFocus is cleared even when the size check below skips the animation.
		hasFocus = false;
		// Example: with a 1000 px bar, a 200 px clear button and 10 dp as 30 px, the bar widens
		// from 770 to 1000 px while the button narrows from 200 to 0 over 300 ms; heights stay the
		// same.
		if (searchBarWidth > 0 && searchBarHeight > 0 && clearButtonWidth > 0 && clearButtonHeight > 0) {
			Animation animation = new ResizeAnimation(this.search_contact, (searchBarWidth - this.clearButtonWidth) - Constant.dpToPx(10), searchBarHeight, searchBarWidth, searchBarHeight);
			animation.setDuration(300L);
			this.search_contact.startAnimation(animation);
			Animation animation1 = new ResizeAnimation(this.tvClear, clearButtonWidth, clearButtonHeight, 0, clearButtonHeight);
			animation1.setDuration(300L);
			this.tvClear.startAnimation(animation1);
		}
	}

}
