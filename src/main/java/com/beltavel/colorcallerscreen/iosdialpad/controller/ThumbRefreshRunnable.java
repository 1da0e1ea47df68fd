/*
 * Syncs the photo view and delete button with the controller's thumbBitmap: a non-null bitmap is
 * drawn and the button shown, while null only hides the button and leaves the photo view as it is.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.view.View;

final public class ThumbRefreshRunnable implements Runnable {
    private final FakeCallerInfoController infoController;

    public ThumbRefreshRunnable(FakeCallerInfoController infoController) {
        this.infoController = infoController;
    }

    @Override
    public void run() {
        if (infoController.thumbBitmap != null) {
            infoController.iv_photo.setImageBitmap(infoController.thumbBitmap);
            infoController.btn_delete.setVisibility(View.VISIBLE);
        } else {
            infoController.btn_delete.setVisibility(View.GONE);
        }
    }
}
