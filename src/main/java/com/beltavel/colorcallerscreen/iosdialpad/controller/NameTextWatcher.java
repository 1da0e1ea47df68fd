/*
 * Keeps the controller's lbl_name equal to the name field. While no photo is set, it also redraws
 * the round photo view with the name's first letter in upper case, so the preview follows each
 * keystroke.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;

import java.util.Locale;

final public class NameTextWatcher implements TextWatcher {
    private final FakeCallerInfoController infoController;

    public NameTextWatcher(FakeCallerInfoController infoController) {
        this.infoController = infoController;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        infoController.lbl_name = s.toString();
        // With a photo set, the view is left untouched; otherwise "ann" shows "A" and an empty
        // field shows no letter.
        if (!infoController.hasPhoto) {
            infoController.iv_photo.setTextAndBackgroundColor(TextUtils.isEmpty(s) ? "" : s.toString().substring(0, 1).toUpperCase(Locale.getDefault()),
                    Utils.getColorWrapper(infoController.activity, R.color.colorPrimary), Utils.getColorWrapper(infoController.activity, R.color.white));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
