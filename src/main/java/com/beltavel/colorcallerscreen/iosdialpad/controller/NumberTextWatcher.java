/*
 * Copies every change in the number field into the controller's lbl_number, so the controller
 * always holds the number as typed, with no trimming or checks.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.text.Editable;
import android.text.TextWatcher;

final public class NumberTextWatcher implements TextWatcher {
    private final FakeCallerInfoController infoController;

    public NumberTextWatcher(FakeCallerInfoController infoController) {
        this.infoController = infoController;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        infoController.lbl_number = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
