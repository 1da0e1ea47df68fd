/*
 * Click handler for a whole favourite row: a tap places a call to the contact's phone number
 * through PhoneBookUtils, with the adapter's activity as context.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

final public class AM_FavouriteListAdapter$4 implements View.OnClickListener {
    public final AM_FavouriteListAdapter adapter;
    public final ContactBean contactBean;

    public AM_FavouriteListAdapter$4(AM_FavouriteListAdapter adapter, ContactBean contactBean) {
        this.adapter = adapter;
        this.contactBean = contactBean;
    }

    @Override
    public final void onClick(View view) {
        // The number comes from the bean captured when the row was bound.
        PhoneBookUtils.makeCall(adapter.activity, contactBean.phoneNumber);
    }
}
