/*
 * Runs the favourites screen. The constructor finds the list, its container and its empty view,
 * and wires the add button to show an interstitial through AppManage before the contact picker
 * opens. The list adapter is made lazily by init on the first load, and later loads through
 * updateContacts put the new list into that same adapter. A FavListener built from this controller
 * gives the adapter a way back to the activity.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_FavouriteListAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.beltavel.colorcallerscreen.iosdialpad.views.AutofitRecyclerView;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

@SuppressLint({"WrongConstant"})
public final class FavController {
    public final Activity activity;
    // Null until init runs; updateContacts checks it so that the first load builds the adapter.
    public AM_FavouriteListAdapter ICallFavouriteListAdapter;
    public final LinearLayout emptyLayout;
    public final AutofitRecyclerView favContactsView;
    public final RelativeLayout fav_layout;

    public FavController(final Activity activity) {
        this.activity = activity;
        this.favContactsView = activity.findViewById(R.id.fav_recycler_view);
        this.fav_layout = activity.findViewById(R.id.fav_layout);
        this.emptyLayout = activity.findViewById(R.id.emptyLayout);
        ((ImageView) activity.findViewById(R.id.add_new)).setOnClickListener(view -> {
            // The picker launch is the callback handed to show_INTERSTIAL, so it opens only when
            // AppManage invokes that callback. The other arguments are AppManage's own settings.
            AppManage.getInstance(activity).show_INTERSTIAL(() -> {
                // The contact picker in its "fromFav" mode stars the contact the user taps.
                Intent intent = new Intent(activity, AM_FavActivity.class);
                intent.putExtra("from", "fromFav");
                activity.startActivity(intent);
            }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
        });
    }

    // Builds the favourites list from the loaded contacts; the empty view shows while it is empty.
    public void init(ArrayList<ContactBean> favContacts) {
        favContactsView.setEmptyView(emptyLayout);
        ICallFavouriteListAdapter = new AM_FavouriteListAdapter(activity, favContacts, new FavListener(this));
        favContactsView.setAdapter(ICallFavouriteListAdapter);
    }

    // Shows the reloaded favourites in the existing list.
    public void updateContacts(ArrayList<ContactBean> favContacts, String status) {
        // This covers a load that arrives before init has run: it builds the list instead of
        // updating an adapter that does not exist yet.
        if (ICallFavouriteListAdapter == null) {
            init(favContacts);
            return;
        }
        // The adapter now holds the passed list itself, and notifyDataSetChanged redraws every row
        // because no finer change is known.
        ICallFavouriteListAdapter.contactList = favContacts;
        ICallFavouriteListAdapter.notifyDataSetChanged();
    }
}
