/*
 * Loads and edits the fake caller's name, number and photo on the fake-call settings screen. The
 * constructor reads the saved values from Preference (name defaulting to "XYZ", number to
 * "0123456789", photo path to none), fills the edit fields and the round photo view, and then
 * attaches listeners. The two text watchers keep lbl_name and lbl_number in step with the fields.
 * The save, image-pick, delete and pick-contact listeners each receive this controller and work on
 * its public fields, such as hasPhoto and thumbBitmap.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FakeCallSettingActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;
import com.beltavel.colorcallerscreen.iosdialpad.views.CircularContactView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import defpackage.DeleteButtonClickListener;
import defpackage.FakeCallSaveClickListener;
import defpackage.FakeCallerPickContactClickListener;
import defpackage.ImagePickClickListener;

import java.util.Locale;

@SuppressLint("WrongConstant")
final public class FakeCallerInfoController {
    public MaterialButton btn_delete;
    /**
     * The name and number as currently typed; they start null, are set from preferences in the
     * constructor, and are then updated by NameTextWatcher and NumberTextWatcher.
     */
    public String lbl_name = null, lbl_number = null;
    public CircularContactView iv_photo;
    public AppCompatImageView iv_edit;
    public AppCompatEditText edt_name, edt_number;
    public RelativeLayout loutChooseContact;
    public final AM_FakeCallSettingActivity activity;
    /**
     * While hasPhoto is true, NameTextWatcher no longer redraws the initial letter in the photo
     * view.
     */
    public boolean hasPhoto = false;
    public final Preference preference;
    public Bitmap thumbBitmap = null;
    public final BetterActivityResult<Intent, ActivityResult> activityLauncher;

    public FakeCallerInfoController(AM_FakeCallSettingActivity iCallSettingActivity, MaterialTextView tvSave, Preference preference, BetterActivityResult<Intent, ActivityResult> activityLauncher) {
        this.activity = iCallSettingActivity;
        this.preference = preference;
        this.activityLauncher = activityLauncher;
        iv_photo = iCallSettingActivity.findViewById(R.id.iv_photo);
        iv_edit = iCallSettingActivity.findViewById(R.id.iv_edit);
        btn_delete = iCallSettingActivity.findViewById(R.id.btn_delete);
        edt_name = iCallSettingActivity.findViewById(R.id.edt_name);
        edt_number = iCallSettingActivity.findViewById(R.id.edt_number);
        loutChooseContact = iCallSettingActivity.findViewById(R.id.loutChooseContact);

        iv_photo.setTextSize(33);
        lbl_name = preference.getString("PREF_FC_NAME", "XYZ");
        lbl_number = preference.getString("PREF_FC_NUMBER", "0123456789");
        edt_name.setText(lbl_name);
        edt_number.setText(lbl_number);
        // Shows the upper-cased first letter of the name on the primary colour with white text,
        // e.g. the default "XYZ" gives "X"; an empty name gives no text.
        iv_photo.setTextAndBackgroundColor(
                TextUtils.isEmpty(lbl_name) ? "" : lbl_name.substring(0, 1).toUpperCase(Locale.getDefault()),
                Utils.getColorWrapper(iCallSettingActivity, R.color.colorPrimary), Utils.getColorWrapper(iCallSettingActivity, R.color.white));
        String uri_ = preference.getString("PREF_FC_IMAGE", null);
        // A stored path counts as a chosen photo: its bitmap is decoded from that file and set on
        // the photo view, and the delete button is shown only in that case.
        hasPhoto = uri_ != null;
        if (uri_ == null) {
            thumbBitmap = null;
            btn_delete.setVisibility(View.GONE);
        } else {
            btn_delete.setVisibility(View.VISIBLE);
            thumbBitmap = BitmapFactory.decodeFile(uri_);
            iv_photo.setImageBitmap(thumbBitmap);
        }

        edt_name.addTextChangedListener(new NameTextWatcher(this));
        edt_number.addTextChangedListener(new NumberTextWatcher(this));
        tvSave.setOnClickListener(new FakeCallSaveClickListener(this));
        iv_edit.setOnClickListener(new ImagePickClickListener(this));
        btn_delete.setOnClickListener(new DeleteButtonClickListener(this));
        loutChooseContact.setOnClickListener(new FakeCallerPickContactClickListener(this));

    }


}
