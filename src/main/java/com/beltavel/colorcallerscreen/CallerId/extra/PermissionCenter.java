/*
 * Reports whether a whole set of runtime permissions is granted, picking the set by Android
 * version. API 33 and above swaps the storage permissions for the three media read permissions,
 * and API 29 to 32 drops write storage. Older releases require both storage permissions. Every
 * permission is queried up front on each call, whatever the version.
 */
package com.beltavel.colorcallerscreen.CallerId.extra;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionCenter {

    public static boolean checkContactPermission(Context context) {
        boolean isAllGranted = false;
        int readStroagePermissionCheck = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
        int writeStroagePermissionCheck = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readPhoneStatePermissionCheck = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
        int readContactCheck = ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS");
        int writeContactCheck = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CONTACTS");
        int callPhoneCheck = ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE");
        int readCallLogCheck = ContextCompat.checkSelfPermission(context, "android.permission.READ_CALL_LOG");
        int writeCallLogCheck = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CALL_LOG");
        int SetAlarmCheck = ContextCompat.checkSelfPermission(context, "com.android.alarm.permission.SET_ALARM");

        // These three exist only from API 33, and on older releases they are checked but not used
        // by the branches below.
        int MEDIA_IMGCheck = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES");
        int MEDIA_VIDEOCheck = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO");
        int MEDIA_AUDIOCheck = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO");

        if (Build.VERSION.SDK_INT >= 33) {
            // 0 is PackageManager.PERMISSION_GRANTED, and one denied entry makes the result false.
            // For example, on API 34 with everything granted except READ_MEDIA_AUDIO, the method
            // returns false.
            isAllGranted = readPhoneStatePermissionCheck == 0
                    && readContactCheck == 0
                    && writeContactCheck == 0
                    && callPhoneCheck == 0
                    && readCallLogCheck == 0
                    && writeCallLogCheck == 0
                    && SetAlarmCheck == 0
                    && MEDIA_IMGCheck == 0
                    && MEDIA_VIDEOCheck == 0
                    && MEDIA_AUDIOCheck == 0;
        } else if (Build.VERSION.SDK_INT >= 29) {
            // Write storage is not required here. For example, on API 30 with only
            // WRITE_EXTERNAL_STORAGE and the media permissions denied, the result is true.
            isAllGranted = readStroagePermissionCheck == 0
                    && readPhoneStatePermissionCheck == 0
                    && readContactCheck == 0
                    && writeContactCheck == 0
                    && callPhoneCheck == 0
                    && readCallLogCheck == 0
                    && writeCallLogCheck == 0
                    && SetAlarmCheck == 0;
        } else {
            // Below API 29 both storage permissions join the seven phone, contact, call log and
            // alarm checks.
            isAllGranted = readStroagePermissionCheck == 0
                    && writeStroagePermissionCheck == 0
                    && readPhoneStatePermissionCheck == 0
                    && readContactCheck == 0
                    && writeContactCheck == 0
                    && callPhoneCheck == 0
                    && readCallLogCheck == 0
                    && writeCallLogCheck == 0
                    && SetAlarmCheck == 0;
        }


        return isAllGranted;
    }
}
