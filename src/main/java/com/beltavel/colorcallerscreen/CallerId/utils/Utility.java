/*
 * Static helpers around calls: filling a CallModel's contact photo once, checking and requesting
 * the default-dialer role, and testing for installed packages. Where no context is passed in, they
 * reach the application through ICallApplication.applicationInstance.
 */
package com.beltavel.colorcallerscreen.CallerId.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.model.CallModel;
import com.beltavel.colorcallerscreen.CallerId.service.telephonic.ContactsHandler;


@SuppressLint("WrongConstant")
public final class Utility {





    public static void getImageOfUserCall( CallModel callModel) {
        Bitmap bitmap = null;
        ICallApplication appContext = ICallApplication.applicationInstance;
        // Runs at most once per model. isUserImgFetched is set even when no photo is found or the
        // lookup throws, so a later call does not query again.
        if (callModel.userImg == null && !callModel.isUserImgFetched) {

            String phnNumber = callModel.phnNumber;
            if (callModel.phnNumber == null) {
                // A null number is replaced by the empty string on the model itself, which skips
                // the lookup.
                phnNumber = callModel.phnNumber = "";
            }
            try {
                if (!phnNumber.trim().isEmpty()) {
                    ContactsHandler.contactNameAndNumber(appContext, phnNumber.replaceAll("[^\\d.]", ""));
                    if (ContextCompat.checkSelfPermission(appContext, "android.permission.READ_CONTACTS") == 0) {
                        // The photo lookup uses the number as given and runs only while
                        // READ_CONTACTS is granted (0 is PERMISSION_GRANTED).
                        bitmap = ContactsHandler.contactPhotoFromNumber(appContext, phnNumber);
                    }
                }

            } catch (Exception ex) {
                bitmap = null;
            }
            callModel.isUserImgFetched = true;
            callModel.userImg = bitmap;
        }
    }




    public static boolean isAppDefaultSet( Context context ) {
        boolean result = true;
        TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        String defDialer = manager.getDefaultDialerPackage();
        // Only a known default dialer that is a different package gives false; a null default
        // package counts as set.
        if (defDialer != null && !defDialer.equals(context.getPackageName())) {
            result = false;
        }
        return result;
    }


    public static boolean checkAppIsInstalledOrNot( String key) {
        for (ApplicationInfo packageInfo : ICallApplication.applicationInstance.getPackageManager().getInstalledApplications(0)) {
            // This is a substring match: key "com.example" is true when only "com.example.beta" is
            // installed.
            if (packageInfo.packageName.contains(key)) {
                return true;
            }
        }
        return false;
    }
    public static void openDefaultAppDialog( Context context) {
        try {
            // From Android Q the dialer role is requested. Earlier versions use the
            // change-default-dialer intent, and only when this app is not already the default.
            // Both paths cast the context to Activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RoleManager roleManager = (RoleManager) context.getSystemService(Context.ROLE_SERVICE);
                Intent roleRequestIntent = RoleIntentHelper.createDialerRoleIntent(roleManager);
                ((Activity) context).startActivityForResult(roleRequestIntent, 320);
            } else {
                String appPackage = context.getPackageName();
                String packName = ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).getDefaultDialerPackage();
                if (!appPackage.equals(packName)) {
                    Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, context.getPackageName());
                    ((Activity) context).startActivityForResult(intent, 320);
                }
            }
        } catch (Exception e) {
            // Any failure, including a context that is not an Activity, is recorded as the
            // "default_dailer_failed" flag through the PreferenceUtils editor.
            final PreferenceUtils instance = PreferenceUtils.getInstance();
            instance.editor.putBoolean("default_dailer_failed", true);

            instance.editor.commit();
        }
    }

}
