/*
 * Carries the inputs and results of one contact-detail query. The activity and contact_id go in,
 * and ContactAsyncObserver$1 reads back isFav, lookupKey, the thumbnail and the list of numbers on
 * completion.
 */
package com.beltavel.colorcallerscreen.iosdialpad.observer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;

import java.util.ArrayList;

@SuppressLint({"Range"})
public final class ContactAsyncObserver {
    public interface ContactAsyncObserverListener {
    }

    public final Activity activity;
    public final String contact_id;
    // These defaults stand when the query sets nothing: not a favourite, no lookup key and no
    // thumbnail.
    public boolean isFav = false;
    public String lookupKey = null;
    // Starts empty; an empty list at completion sends the detail screen down its no-contact paths.
    public final ArrayList<ContactDetailModel> items;
    public Bitmap thumb_bitmap = null;

    public ContactAsyncObserver(Activity activity, String contact_id) {
        this.activity = activity;
        this.contact_id = contact_id;
        this.items = new ArrayList<>();
    }

}
