/*
 * Click handler for a row's delete button. It removes the contact from the adapter's list and
 * updates the RecyclerView and swipe state. It then clears the contact's starred flag in the
 * contacts provider, so the contact is no longer a favourite.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.FavListener;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;

final public class AM_FavouriteListAdapter$5 implements View.OnClickListener {
    public final AM_FavouriteListAdapter adapter;
    public final AM_FavouriteListAdapter.FavViewHolder favViewHolder;
    public final int position;
    public final ContactBean contactBean;

    public AM_FavouriteListAdapter$5(AM_FavouriteListAdapter adapter, AM_FavouriteListAdapter.FavViewHolder favViewHolder, int position, ContactBean contactBean) {
        this.adapter = adapter;
        this.favViewHolder = favViewHolder;
        this.position = position;
        this.contactBean = contactBean;
    }

    @Override
    final public void onClick(final View view) {
        AM_FavouriteListAdapter mAdapter = this.adapter;
        int currentPosition = mAdapter.contactList.indexOf(contactBean);
        // indexOf gives -1 when the contact has already left the list, e.g. after a second tap
        // before the row disappears, so the handler does nothing.
        if (currentPosition < 0) {
            return;
        }
        // The row's swipe layout is dropped from the item manager's shown layouts before the list
        // shifts.
        mAdapter.mItemManger.removeShownLayouts(favViewHolder.swipeLayout);
        // The entry's current index is looked up, so a shifted list still removes this contact.
        mAdapter.contactList.remove(currentPosition);
        mAdapter.notifyItemRemoved(currentPosition);
        // Rows from currentPosition on are rebound so that their listeners capture their new
        // positions. Example: deleting index 2 of 5 leaves 4 items and signals a change starting
        // at 2 with count 4.
        mAdapter.notifyItemRangeChanged(currentPosition, mAdapter.contactList.size());
        mAdapter.mItemManger.closeAllItems();
        String strContactId = contactBean.contactId;
        // The cast holds because the adapter's constructor only accepts a FavListener.
        Context context = ((FavListener) mAdapter.favouriteListener).controller.activity;
        // Remove the contact from the favourites by clearing its starred flag
        ContentValues values = new ContentValues();
        String[] selectionArgs = {strContactId};
        values.put("starred", Integer.valueOf(0));
        // The update matches the Contacts row whose _id equals contactId. It runs after the
        // in-memory removal, so the row is already gone on screen whatever the update returns.
        context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, "_id= ?", selectionArgs);
        // Removing the last favourite also triggers a full refresh.
        if (mAdapter.contactList.size() <= 0) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
