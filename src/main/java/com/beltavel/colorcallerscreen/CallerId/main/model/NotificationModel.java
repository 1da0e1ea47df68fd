/*
 * Holds a title, a description and an optional bitmap that starts null.
 */
package com.beltavel.colorcallerscreen.CallerId.main.model;

import android.graphics.Bitmap;

public final class NotificationModel {
    public String desc;
    public Bitmap bitmap = null;
    public String titleName;
}
