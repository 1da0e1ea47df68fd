/*
 * Lists audio entries for the user to pick from, in a vertical RecyclerView. onCreate binds the
 * toolbar, empty-state text and list, and creates the adapter over an empty list with an
 * AudioClickListener for selections. It then starts SongLoadRunnable on a new thread so loading
 * stays off the UI thread, and attaches an app bar offset listener last. onBackClick and Back both
 * finish the activity.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_AudioListAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import defpackage.AppBarOffsetListener2;
import defpackage.AudioClickListener;
import defpackage.MusicPickerClickListener;
import defpackage.SongLoadRunnable;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class AM_MusicPickerActivity extends AppCompatActivity {

	public RelativeLayout back_layout;
	public Toolbar toolbar;
	public MaterialTextView toolbarTitle;
	public AppBarLayout appBarLayout;
	public View viewBottomLine;
	public RecyclerView recyclerView;
	public TextView tvEmpty;

	public AM_AudioListAdapter ICallAudioListAdapter;
	/**
	 * Public, like the views, so the listeners and runnable built in onCreate, which hold this
	 * activity, can reach it.
	 */
	public Preference preference;

	@Override
	public final void onBackPressed() {
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_picker);

		back_layout = findViewById(R.id.back_layout);
		toolbar = findViewById(R.id.toolbar);
		toolbarTitle = findViewById(R.id.toolbarTitle);
		appBarLayout = findViewById(R.id.appbarLayout);
		viewBottomLine = findViewById(R.id.viewBottomLine);
		recyclerView = findViewById(R.id.recyclerView);
		tvEmpty = findViewById(R.id.tvEmpty);

		preference = new Preference(this);

		back_layout.setOnClickListener(new MusicPickerClickListener(this));

		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// Starts empty so the list has an adapter before any audio has been loaded.
		ICallAudioListAdapter = new AM_AudioListAdapter(this, new ArrayList<>(), new AudioClickListener(this));
		recyclerView.setAdapter(ICallAudioListAdapter);

		// Runs on a plain background thread, so any results must be handed to the adapter on the
		// UI thread.
		new Thread(new SongLoadRunnable(0, this)).start();

		appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener2(this));
	}

	public void onBackClick(View view) {
		onBackPressed();
	}

}
