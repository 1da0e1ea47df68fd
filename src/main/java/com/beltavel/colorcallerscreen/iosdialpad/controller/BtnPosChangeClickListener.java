/*
 * Flips which side the answer button is placed on, kept under the "AnswerLeft" preference, and
 * rewrites the row's label to name the new side.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.text.Html;
import android.view.View;

public final class BtnPosChangeClickListener implements View.OnClickListener {
    private final SettingController controller;

    public BtnPosChangeClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // A missing key counts as true, so the first tap stores false and the label reads Right;
        // SettingController uses the same default when it first draws the label.
        if (controller.mPreference.getBoolean("AnswerLeft", true)) {
            controller.mPreference.setBoolean("AnswerLeft", false);
            controller.txtBtnPosChange.setText(Html.fromHtml("<b> Right</b>"));
        } else {
            controller.mPreference.setBoolean("AnswerLeft", true);
            controller.txtBtnPosChange.setText(Html.fromHtml("<b> Left</b>"));
        }
    }
}
