package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Trace;

@SuppressLint("WrongConstant")
public class AM_RequestPermissionsActivity extends Activity {
    public Intent mPreviousActivityIntent;
    public static final String[] permissions = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must put an Intent under "previous_intent". Without extras this line throws, and
        // without that key the later setFlags call does.
        mPreviousActivityIntent = (Intent) getIntent().getExtras().get("previous_intent");
        android.os.Trace.beginSection("requestPermissions");
        // The result handler does not check the request code.
        requestPermissions(permissions, 1);
        android.os.Trace.endSection();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result of 0 is PERMISSION_GRANTED, and any other value clears all. An empty array, as
        // after an interrupted request, leaves all true. A refusal that the user can still be asked
        // about sets askAgain.
        boolean all = true;
        boolean askAgain = false;
        int length = grantResults.length;
        int i = 0;


        while (true) {
            if (i >= length) {
                if (all) {
                    // Together with overridePendingTransition(0, 0), the hand-off runs without a
                    // transition.
                    // setFlags replaces any flags already on the intent.
                    mPreviousActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mPreviousActivityIntent);
                    finish();
                    overridePendingTransition(0, 0);
                } else if (!askAgain) {
                    // Every refused permission is refused for good, so the system would answer a
                    // new request at once: the screen closes instead.
                    finish();
                } else {
                    // Any refusal requests the whole set again, not just the refused permissions.
                    android.os.Trace.beginSection("requestPermissions");
                    requestPermissions(AM_RequestPermissionsActivity.permissions, 1);
                    android.os.Trace.endSection();
                }
                return;
            }


            int i2 = grantResults[i];
            if (i2 != 0) {
                all = false;
                askAgain |= shouldShowRequestPermissionRationale(permissions[i]);
            }


            i++;
        }
    }
}
