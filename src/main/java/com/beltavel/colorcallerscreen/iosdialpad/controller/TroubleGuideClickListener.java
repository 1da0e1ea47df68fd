/*
 * Shows a help dialog chosen by device maker when the trouble guide row is tapped. There is one
 * branch each for Xiaomi, Gionee, Vivo and oppo, matched case-insensitively against the
 * controller's manufacturer; any other maker gets no dialog. Each branch builds a MaterialDialog
 * from its own layout, shows it, then wires the dialog's rows to listeners that receive both the
 * activity and that dialog.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beltavel.colorcallerscreen.R;

import defpackage.AutoStartClickListener;
import defpackage.GioneeGrantPermissionListener;
import defpackage.LockScreenClickListener;
import defpackage.LockScreenDialogClickListener;
import defpackage.OppoAutostartClickListener;
import defpackage.VivoAutoStartClickListener;

public final class TroubleGuideClickListener implements View.OnClickListener {
    private final SettingController controller;

    public TroubleGuideClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // The branches match the four makers for which SettingController shows this row, so in
        // practice a tap always reaches one of them.
        if (controller.manufacturer.equalsIgnoreCase("Xiaomi")) {
            // Cancelable by back press and by a touch outside; customView's false argument is
            // passed to the builder unchanged.
            final MaterialDialog dialog1 = new MaterialDialog.Builder(this.controller.activity)
                    .customView(R.layout.xaomi_device_permission_dialog, false)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .build();
            // A transparent window background lets only the custom layout's own background show.
            dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog1.show();
            // These ids must exist in the Xiaomi layout; a missing one returns null, and its
            // setOnClickListener call throws.
            final TextView autoStartPermission = (TextView) dialog1.findViewById(R.id.auto_start_permission);
            final TextView displayPopupWindowPermission = (TextView) dialog1.findViewById(R.id.display_popup_window_permission);
            final TextView showOnLockScreen = (TextView) dialog1.findViewById(R.id.show_on_lock_screen);
            // Each of the three rows gets its own listener, each built from the same activity and
            // dialog.
            showOnLockScreen.setOnClickListener(new LockScreenDialogClickListener(this.controller.activity, dialog1));
            autoStartPermission.setOnClickListener(new AutoStartClickListener(this.controller.activity, dialog1));
            displayPopupWindowPermission.setOnClickListener(new LockScreenClickListener(this.controller.activity, dialog1));
        } else if (controller.manufacturer.equalsIgnoreCase("Gionee")) {
            final MaterialDialog dialog2 = new MaterialDialog.Builder(this.controller.activity)
                    .customView(R.layout.gionee_device_autostart_dialog, false)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .build();
            dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog2.show();
            // The Gionee layout supplies a single grant_permission_now row.
            final TextView grantPermissionNow = (TextView) dialog2.findViewById(R.id.grant_permission_now);
            grantPermissionNow.setOnClickListener(new GioneeGrantPermissionListener(this.controller.activity, dialog2));
        } else if (controller.manufacturer.equalsIgnoreCase("Vivo")) {
            final MaterialDialog dialog2 = new MaterialDialog.Builder(this.controller.activity)
                    .customView(R.layout.vivo_device_autostart_dialog, false)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .build();
            dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog2.show();
            final TextView autoStartPermission = (TextView) dialog2.findViewById(R.id.auto_start_permission);
            // The label joins two string resources with a space and parses the result as HTML;
            // SPANNABLE keeps the spans editable in the TextView.
            autoStartPermission.setText(Html.fromHtml(this.controller.activity.getString(R.string.allow_auto_start_vivo)
                    + " " + this.controller.activity.getString(R.string.auto_start_vivo)), TextView.BufferType.SPANNABLE);
            // The listener receives the dialog as well as the activity.
            autoStartPermission.setOnClickListener(new VivoAutoStartClickListener(this.controller.activity, dialog2));
        } else if (controller.manufacturer.equalsIgnoreCase("oppo")) {
            // "oppo" is written in lower case here, but equalsIgnoreCase still matches "OPPO" or
            // "Oppo".
            final MaterialDialog dialog2 = new MaterialDialog.Builder(this.controller.activity)
                    .customView(R.layout.oppo_device_autostart_dialog, false)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .build();
            dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog2.show();
            // Like Gionee, the oppo layout supplies a single grant_permission_now row, but it gets
            // a different listener class.
            final TextView grantPermissionNow = (TextView) dialog2.findViewById(R.id.grant_permission_now);
            grantPermissionNow.setOnClickListener(new OppoAutostartClickListener(this.controller.activity, dialog2));
        }
    }

}
