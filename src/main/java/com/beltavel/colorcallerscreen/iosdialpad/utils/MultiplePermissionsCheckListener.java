/*
 * Handles the result of a Dexter multi-permission request made from an AM_FakeCallSettingActivity.
 * When every permission is granted, it opens ImagesSelectorActivity through the controller's
 * activity launcher. When any permission is permanently denied, it shows a non-cancelable dialog
 * with Settings and Deny buttons. Rationale prompts are skipped by continuing the request at once,
 * and a denial that is not permanent does nothing.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FakeCallSettingActivity;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FakeCallerInfoController;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.ImagesSelectorActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import defpackage.AppSettingsDialogClickListener;
import defpackage.DialogDismissListener2;
import defpackage.PermissionResultListener;

import java.util.List;
import java.util.Objects;

public final class MultiplePermissionsCheckListener implements MultiplePermissionsListener {

    /**
     * Always holds a PermissionResultListener, since that is the only type the constructor
     * accepts; onPermissionsChecked relies on this for its cast.
     */
    public final OnPermissionInterface permissionInterface;
    public final Activity activity;

    public MultiplePermissionsCheckListener(AM_FakeCallSettingActivity activity, PermissionResultListener resultListener) {
        this.permissionInterface = resultListener;
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing without showing a rationale lets the permission request go ahead straight
        // away.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // open the image picker through the controller's result launcher
            PermissionResultListener resultListener = (PermissionResultListener) permissionInterface;
            FakeCallerInfoController controller = resultListener.controller;
            AM_FakeCallSettingActivity settingActivity = controller.activity;
            Intent intent = new Intent(settingActivity, ImagesSelectorActivity.class);
            // The picker's result goes to resultListener.resultCallback through the controller's
            // launcher, not back into this listener.
            controller.activityLauncher.launch(intent, resultListener.resultCallback);
        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            Activity currentActivity = activity;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(currentActivity);
            builder.customView(R.layout.permission_dialog, false);
            builder.backgroundColor(ResourcesCompat.getColor(currentActivity.getResources(), R.color.white, null));
            // Neither back press nor outside taps close this dialog, so the user has to pick one
            // of its two buttons.
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            MaterialDialog materialDialog = builder.build();
            // -1 is the ARGB int for opaque white, which matches the builder's white background.
            Objects.requireNonNull(materialDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(-1));
            materialDialog.show();
            // The action buttons are labelled, colored and wired only after show().
            materialDialog.setActionButton(DialogAction.POSITIVE, "Settings");
            materialDialog.setActionButton(DialogAction.NEGATIVE, "Deny");
            materialDialog.getActionButton(DialogAction.POSITIVE).setTextColor(currentActivity.getResources().getColor(R.color.colorAccent));
            materialDialog.getActionButton(DialogAction.NEGATIVE).setTextColor(currentActivity.getResources().getColor(R.color.colorAccent));
            materialDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new AppSettingsDialogClickListener(currentActivity, materialDialog));
            materialDialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(new DialogDismissListener2(currentActivity, materialDialog));
        }
    }
}
