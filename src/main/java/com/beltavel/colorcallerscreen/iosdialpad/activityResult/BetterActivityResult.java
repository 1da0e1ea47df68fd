/*
 * Wraps an Activity Result launcher so each launch can name the callback for its result. The
 * constructor registers the contract on the caller with an AdRequestHandler built around this
 * object, and launch stores the given callback before starting the intent.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activityResult;

import android.content.Intent;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import defpackage.AdRequestHandler;

public final class BetterActivityResult<Input, Result> {
    public final ActivityResultLauncher<Input> launcher;
    public OnActivityResult<Result> onActivityResult = null;

    @SuppressWarnings("unchecked")
    public BetterActivityResult(ActivityResultCaller caller, ActivityResultContracts.StartActivityForResult contract) {
        // Registration must happen before the caller starts, so instances are created early.
        launcher = (ActivityResultLauncher<Input>) (ActivityResultLauncher<?>) caller.registerForActivityResult(contract,
                new AdRequestHandler(this));
    }


    @SuppressWarnings("unchecked")
    public final void launch(Intent intent, OnActivityResult<Result> onActivityResult) {
        // A null callback leaves the previous one in place.
        if (onActivityResult != null) {
            this.onActivityResult = onActivityResult;
        }
        launcher.launch((Input) intent);
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }
}
