/*
 * Hosts the fake-call settings screen, which swaps between an option list and three panels (caller
 * info, ringtone, schedule) inside one activity instead of opening new screens. onCreate binds the
 * views, builds the caller-info, ringtone and schedule controllers around one Preference store and
 * one activity-result launcher, and attaches the click listeners. The click handlers call
 * showLayout to show one panel and retitle the toolbar. onBackPressed returns from any panel to
 * the option list, and only from the option list does it finish the activity. onCallerInfoClick is
 * the one handler here that shows the save button.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerInfoController;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerRingtoneController;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerScheduleController;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;
import com.google.android.material.textview.MaterialTextView;
import com.pesonal.adsdk.AppManage;

import defpackage.FakeCallOptionClickListener;
import defpackage.FakeCallSettingClickListener;
import defpackage.FakeCallSettingClickListener1;
import defpackage.FakeCallSettingClickListener3;

import java.util.Locale;

@SuppressLint("WrongConstant")
public class AM_FakeCallSettingActivity extends AppCompatActivity {

	public RelativeLayout back_layout, loutCallerInfo, loutSetRingTone, loutSetSchedule;
	public LinearLayout layoutOption, layoutCallerInfo, layoutSetRingTone, layoutSetSchedule;
	public MaterialTextView text_save;
	public MaterialTextView toolbarTitle;

	public FakeCallerInfoController fakeCallerInfoController;

	/**
	 * Created as a field initializer, so it exists before onCreate hands this same launcher to
	 * both the caller-info and ringtone controllers.
	 */
	public final BetterActivityResult<Intent, ActivityResult> activityLauncher = new BetterActivityResult<>(this,
			new ActivityResultContracts.StartActivityForResult());

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fake_call_setting);

		// The native ad is requested only while AppManage.app_nativeAlter is below 2; otherwise
		// the ad container stays as the layout left it.
		if (AppManage.app_nativeAlter < 2) {
			AppManage.getInstance(this).show_NATIVE(
					(ViewGroup) findViewById(R.id.ad_native),
					(TextView) findViewById(R.id.txtNoSpace),
					AppManage.ADMOB_N1,
					AppManage.FACEBOOK_N1);
		}

		back_layout = findViewById(R.id.back_layout);
		text_save = findViewById(R.id.text_save);
		toolbarTitle = findViewById(R.id.toolbarTitle);

		loutCallerInfo = findViewById(R.id.loutCallerInfo);
		loutSetRingTone = findViewById(R.id.loutSetRingTone);
		loutSetSchedule = findViewById(R.id.loutSetSchedule);

		layoutOption = findViewById(R.id.layoutOption);
		layoutCallerInfo = findViewById(R.id.layoutCallerInfo);
		layoutSetRingTone = findViewById(R.id.layoutSetRingTone);
		layoutSetSchedule = findViewById(R.id.layoutSetSchedule);

		Preference preference = new Preference(this);

		// The caller-info controller is kept in a field because onBackPressed and
		// onCallerInfoClick read its edit fields, photo view, preference and activity.
		fakeCallerInfoController = new FakeCallerInfoController(this, text_save, preference, activityLauncher);
		// No reference to the ringtone or schedule controller is kept, so nothing in this class
		// calls them after construction.
		new FakeCallerRingtoneController(this, preference, activityLauncher);
		new FakeCallerScheduleController(this);

		back_layout.setOnClickListener(new FakeCallSettingClickListener1(this));

		loutCallerInfo.setOnClickListener(new FakeCallOptionClickListener(this));
		loutSetRingTone.setOnClickListener(new FakeCallSettingClickListener3(this));
		loutSetSchedule.setOnClickListener(new FakeCallSettingClickListener(this));
	}

	@Override
	public final void onBackPressed() {
		// While any panel is open, Back returns to the option list instead of closing the screen.
		if (layoutCallerInfo.getVisibility() == View.VISIBLE || layoutSetRingTone.getVisibility() == View.VISIBLE || layoutSetSchedule.getVisibility() == View.VISIBLE) {

			View editTextView = null;
			if (fakeCallerInfoController.edt_name.hasFocus()) {
				editTextView = fakeCallerInfoController.edt_name;
			}
			// The number check runs second, so if both fields reported focus, the number field's
			// window token would be used.
			if (fakeCallerInfoController.edt_number.hasFocus()) {
				editTextView = fakeCallerInfoController.edt_number;
			}
			// The keyboard is hidden only when a caller-info field holds focus; the ringtone and
			// schedule panels skip this step.
			if (editTextView != null) {
				InputMethodManager imm = (InputMethodManager) fakeCallerInfoController.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editTextView.getWindowToken(), 0);
			}

			// Passing GONE hides the save button along with the panel, and the title goes back to
			// the fake-call label.
			showLayout(layoutOption, View.GONE, getString(R.string.fake_call));
			return;
		}
		finish();
	}

	public void onBackClick(View view) {
		onBackPressed();
	}

	public void onCallerInfoClick(View view) {
		// Load the saved fake caller details into the editor
		FakeCallerInfoController controller = fakeCallerInfoController;
		Preference preference = controller.preference;
		// The defaults "XYZ" and "0123456789" fill the editor when nothing has been saved yet.
		controller.lbl_name = preference.getString("PREF_FC_NAME", "XYZ");
		controller.lbl_number = preference.getString("PREF_FC_NUMBER", "0123456789");
		controller.edt_name.setText(controller.lbl_name);
		controller.edt_number.setText(controller.lbl_number);
		// The avatar letter is the first character upper-cased in the default locale, so "sam"
		// gives "S"; an empty name gives an empty letter.
		String initial = TextUtils.isEmpty(controller.lbl_name) ? ""
				: controller.lbl_name.substring(0, 1).toUpperCase(Locale.getDefault());
		controller.iv_photo.setTextAndBackgroundColor(initial,
				Utils.getColorWrapper(controller.activity, R.color.colorPrimary),
				Utils.getColorWrapper(controller.activity, R.color.white));
		String imagePath = preference.getString("PREF_FC_IMAGE", null);
		// hasPhoto tracks whether a path was saved, not whether it decodes: if
		// BitmapFactory.decodeFile cannot read the file it returns null, that null is stored and
		// set on the view, and hasPhoto stays true.
		controller.hasPhoto = imagePath != null;
		if (imagePath == null) {
			controller.thumbBitmap = null;
			// Without a saved photo there is nothing to delete, so the delete button is hidden.
			controller.btn_delete.setVisibility(View.GONE);
		} else {
			controller.btn_delete.setVisibility(View.VISIBLE);
			Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
			controller.thumbBitmap = bitmap;
			controller.iv_photo.setImageBitmap(bitmap);
		}
		showLayout(layoutCallerInfo, View.VISIBLE, getString(R.string.caller_info));
	}

	public void onRingtoneClick(View view) {
		showLayout(layoutSetRingTone, View.GONE, getString(R.string.set_ringtone));
	}

	public void onScheduleClick(View view) {
		showLayout(layoutSetSchedule, View.GONE, getString(R.string.schedule_call));
	}

	/**
	 * Hides all four containers first and then shows the requested one, so exactly one is visible
	 * whatever was showing before; the visible argument only sets the save button.
	 */
	public final void showLayout(LinearLayout layout, int visible, String title) {
		layoutOption.setVisibility(View.GONE);
		layoutCallerInfo.setVisibility(View.GONE);
		layoutSetRingTone.setVisibility(View.GONE);
		layoutSetSchedule.setVisibility(View.GONE);
		text_save.setVisibility(visible);
		layout.setVisibility(View.VISIBLE);
		toolbarTitle.setText(title);
	}
}
