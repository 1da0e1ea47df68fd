/*
 * Holds the activity, the contact id and an initially empty list of ContactDetailModel items for
 * an add-block query. The listener interface declares no methods and only serves as a type.
 */
package com.beltavel.colorcallerscreen.iosdialpad.observer;

import android.app.Activity;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactDetailModel;

import java.util.ArrayList;

public final class AddBlockAsyncObserver {
    public interface AddBlockAsyncObserverListener {
    }

    public final Activity activity;
    public final ArrayList<ContactDetailModel> items = new ArrayList<>();
    public final String contact_id;
    /**
     * The activity has to be an AM_FavActivity, though it is kept as a plain Activity.
     */
    public AddBlockAsyncObserver(AM_FavActivity activity, String contact_id) {
        this.activity = activity;
        this.contact_id = contact_id;
    }


}
