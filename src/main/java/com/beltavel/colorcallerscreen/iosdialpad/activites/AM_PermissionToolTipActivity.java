/*
 * Shows a full-screen overlay with an animated GIF from the app assets and a hint text, and closes
 * when tapped.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.beltavel.colorcallerscreen.R;

import defpackage.TransLayoutClickListener;

@SuppressLint("WrongConstant")
public class AM_PermissionToolTipActivity extends AppCompatActivity {

	public RelativeLayout transLayout;
	public ImageView gifImage;

	@Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_permission_tool_tip);

		Point size = new Point();
		// The window is stretched to the display's pixel size so the overlay covers the whole
		// screen.
		getWindowManager().getDefaultDisplay().getSize(size);
		getWindow().setLayout(size.x, size.y);
		transLayout = findViewById(R.id.translayRel);
		gifImage = findViewById(R.id.perSwitch);

		Glide.with(this).load("file:///android_asset/gifset/gif_per_tint.gif").into(gifImage);
		TextView view = findViewById(R.id.text_trans);
		transLayout.setOnClickListener(new TransLayoutClickListener(this));
		// The autostart extra replaces the layout's hint text only when the extra is present.
		String autostart = getIntent().getStringExtra("autostart");
		if (autostart != null) {
			view.setText(autostart);
		}
	}

	public void onTransLayoutClick(View view) {
		finish();
	}

}
