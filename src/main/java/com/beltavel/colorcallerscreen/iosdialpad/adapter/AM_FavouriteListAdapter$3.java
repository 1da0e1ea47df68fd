/*
 * Click handler for a row's view button. It asks AppManage to show an interstitial and passes a
 * FavContactCallback built from the adapter's FavListener and the row's contact, so what happens
 * after the ad is up to that callback.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.FavContactCallback;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FavListener;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.pesonal.adsdk.AppManage;

final public class AM_FavouriteListAdapter$3 implements View.OnClickListener {
    public final AM_FavouriteListAdapter adapter;
    public final ContactBean contactBean;

    public AM_FavouriteListAdapter$3(AM_FavouriteListAdapter adapter, ContactBean contactBean, int position) {
        this.adapter = adapter;
        this.contactBean = contactBean;
    }

    @Override
    public final void onClick(View view) {
        AM_FavouriteListAdapter mAdapter = this.adapter;
        // This cast holds because the constructor only accepts a FavListener.
        FavListener listener = (FavListener) mAdapter.favouriteListener;
        // The activity handed to AppManage comes from the listener's controller, not from the
        // adapter's own activity field.
        AppManage.getInstance(listener.controller.activity).show_INTERSTIAL(new FavContactCallback(listener, contactBean), AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
    }
}
