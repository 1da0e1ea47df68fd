/*
 * Holds the activity, contact_id and an initially empty list of ContactDetailModel email entries
 * for one email query. ContactEmailAsyncObserver$1 reads the list and the activity on completion.
 * The listener declares separate finished and per-email callbacks.
 */
package com.beltavel.colorcallerscreen.iosdialpad.observer;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;

import java.util.ArrayList;

@SuppressLint({"Range"})
public final class ContactEmailAsyncObserver {
    public interface ContactEmailAsyncObserverListener {
        void onFinished();

        void onEmail(String email);
    }

    public final Activity activity;
    public final String contact_id;
    public final ArrayList<ContactDetailModel> items = new ArrayList<>();

    public ContactEmailAsyncObserver(Activity activity, String contact_id) {
        this.activity = activity;
        this.contact_id = contact_id;
    }

}
