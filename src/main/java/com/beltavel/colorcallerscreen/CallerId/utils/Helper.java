package com.beltavel.colorcallerscreen.CallerId.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens manufacturer settings screens the call screen needs: the auto-start manager and, on MIUI,
 * the extra permissions such as showing on the lock screen. Where the screen is missing, the
 * app's system details page opens instead.
 */
public final class Helper {

    // pkg and cls name the vendor's auto-start activity.
    public static void autoStart(Activity activity, String pkg, String cls) {
        try {
            activity.startActivity(new Intent().setComponent(new ComponentName(pkg, cls)));
        } catch (Exception e) {
            openAppDetails(activity);
        }
    }

    public static void showOnLock(Activity activity) {
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            activity.startActivity(intent);
        } catch (Exception e) {
            openAppDetails(activity);
        }
    }

    private static void openAppDetails(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
