/*
 * Runs as an AsyncTask started by the adapter's bind step only on a cache miss. doInBackground
 * loads and square-crops the photo off the main thread. onPostExecute then stores the result in
 * the shared ImageCache and updates the row on the main thread.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.beltavel.colorcallerscreen.iosdialpad.utils.ContactImageUtil;
import com.beltavel.colorcallerscreen.iosdialpad.utils.ImageCache;

/**
 * Loads one contact photo in the background and shows it on the holder it was started for, if
 * that holder still shows this contact.
 */
final public class AM_FavouriteListAdapter$2 extends AsyncTask {
    public final AM_FavouriteListAdapter adapter;
    public final ContactBean contactBean;
    public final AM_FavouriteListAdapter.FavViewHolder favViewHolder;

    public AM_FavouriteListAdapter$2(AM_FavouriteListAdapter adapter, ContactBean contactBean, AM_FavouriteListAdapter.FavViewHolder favViewHolder) {
        super();
        this.adapter = adapter;
        this.contactBean = contactBean;
        this.favViewHolder = favViewHolder;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        AM_FavouriteListAdapter adapter = this.adapter;
        Bitmap thumbnail = null;
        // A cancelled task skips the load and returns null, which onPostExecute ignores.
        if (!isCancelled()) {
            Bitmap contactPhotoThumbnail;
            // Any Throwable from the loader is printed and turned into a null photo, so a failed
            // load leaves the placeholder in place.
            try {
                contactPhotoThumbnail = ContactImageUtil.loadContactPhotoThumbnail(adapter.activity, contactBean.photoId, adapter.CONTACT_PHOTO_IMAGE_SIZE);
            } catch (Throwable th) {
                th.printStackTrace();
                contactPhotoThumbnail = null;
            }
            if (contactPhotoThumbnail != null) {
                int i = adapter.CONTACT_PHOTO_IMAGE_SIZE;
                // extractThumbnail scales and center-crops to a square of CONTACT_PHOTO_IMAGE_SIZE
                // per side, e.g. 144x144 if the dimension resolves to 144 pixels.
                thumbnail = ThumbnailUtils.extractThumbnail(contactPhotoThumbnail, i, i);
            }
        }
        return thumbnail;
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            // The key is photoId plus "/fav", the same key onBindViewHolder reads, so later binds
            // of this contact use the cache and start no task.
            ImageCache.INSTANCE.addBitmapToCache(contactBean.photoId + "/fav", bitmap);
            int pos = favViewHolder.getAbsoluteAdapterPosition();
            // Holders are recycled, so the bitmap is set only if the holder is still bound and its
            // current position holds this exact ContactBean instance. Otherwise the photo could
            // land on another contact's row; the size check covers a list that shrank meanwhile.
            if (pos != RecyclerView.NO_POSITION && pos < adapter.contactList.size() && adapter.contactList.get(pos) == contactBean) {
                favViewHolder.imageView.setImageBitmap(bitmap);
            }
        }
    }
}
