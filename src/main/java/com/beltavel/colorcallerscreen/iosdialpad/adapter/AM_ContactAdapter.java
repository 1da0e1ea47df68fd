/*
 * Backs a searchable contact list with pinned alphabet headers, one row per ContactBean showing a
 * name and a round avatar. The avatar comes from the shared ImageCache when it is there. Otherwise
 * a background AsyncTask loads, crops and caches the contact photo, and contacts with no photo id
 * get a random color pair with the name's first letter. Filtering matches the query against
 * original names and phone numbers, and row taps go to the ContactListener given at construction.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.beltavel.colorcallerscreen.iosdialpad.utils.ContactImageUtil;
import com.beltavel.colorcallerscreen.iosdialpad.utils.ImageCache;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;
import com.beltavel.colorcallerscreen.iosdialpad.views.CircularContactView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import lb.library.SearchablePinnedHeaderListViewAdapter;
import lb.library.StringArrayAlphabetIndexer;

public final class AM_ContactAdapter extends SearchablePinnedHeaderListViewAdapter {

    /**
     * Receives the bean of the row whose root view was tapped.
     */
    public interface ContactListener {
        void onViewClick(ContactBean bean);
    }

    public ArrayList<ContactBean> mContacts = new ArrayList<>();
    /**
     * Pixel edge length read from a dimension resource; photos are loaded at this size and cropped
     * to a square of it.
     */
    public final int CONTACT_PHOTO_IMAGE_SIZE;
    public final Activity context;
    public final ContactListener contactListener;
    public final LayoutInflater inflater;

    public AM_ContactAdapter(Activity activity, ArrayList<ContactBean> arrayList, ContactListener contactListener2) {
        CONTACT_PHOTO_IMAGE_SIZE = activity.getResources().getDimensionPixelSize(R.dimen
                .list_item__contact_imageview_size);
        this.context = activity;
        this.contactListener = contactListener2;
        this.mContacts = arrayList;
        // Sections are built once, from the list given here, so reassigning mContacts later leaves
        // the old sections in place.
        _sectionIndexer = new StringArrayAlphabetIndexer(generateContactNames(this.mContacts));
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public boolean doFilter(Object obj, CharSequence charSequence) {
        ContactBean contactBean = (ContactBean) obj;
        return TextUtils.isEmpty(charSequence) || (!TextUtils.isEmpty(contactBean.originalName) && contactBean
                .originalName.toLowerCase(Locale.getDefault()).contains(charSequence.toString().toLowerCase(Locale
                .getDefault()))) || (!TextUtils.isEmpty(contactBean.phoneNumber) && contactBean.phoneNumber.
                toLowerCase(Locale.getDefault()).contains(charSequence.toString().toLowerCase(Locale.getDefault())));
    }

    @Override
    public ArrayList<ContactBean> getOriginalList() {
        return this.mContacts;
    }

    @Override
    public String getSectionTitle(int i) {
        // The cast assumes the sections come from the StringArrayAlphabetIndexer set in the
        // constructor.
        return ((StringArrayAlphabetIndexer.AlphaBetSection) getSections()[i]).name;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View view2;
        // New rows are inflated with their child views stored in a ViewHolder tag, and recycled
        // rows reuse that holder.
        if (view == null) {
            ViewHolder viewHolder2 = new ViewHolder();
            View inflate = this.inflater.inflate(R.layout.listview_item, viewGroup, false);
            viewHolder2.contactNameTextView = inflate.findViewById(R.id.contactNameTextView);
            viewHolder2.imageView = inflate.findViewById(R.id.contact_photo);
            viewHolder2.root_click = inflate.findViewById(R.id.root_click);
            viewHolder2.headerView = inflate.findViewById(R.id.header_text);
            viewHolder2.dividerView = inflate.findViewById(R.id.dividerView);
            inflate.setTag(viewHolder2);
            viewHolder = viewHolder2;
            view2 = inflate;
        } else {
            viewHolder = (ViewHolder) view.getTag();
            view2 = view;
        }
        ContactBean contactBean = (ContactBean) getItem(i);
        // Recording the bound photo id lets the async load check that the row still shows this
        // contact before it sets the bitmap.
        viewHolder.photoId = contactBean.photoId;
        viewHolder.contactNameTextView.setText(contactBean.displayName);
        // The cache key is the photo id plus "/fav", the same key the async load writes under.
        Bitmap bitmapFromMemCache = !TextUtils.isEmpty(contactBean.photoId) ? ImageCache.INSTANCE
                .getBitmapFromMemCache(contactBean.photoId + "/fav") : null;
        if (bitmapFromMemCache != null) {
            viewHolder.imageView.setImageBitmap(bitmapFromMemCache);
        } else if (!TextUtils.isEmpty(contactBean.photoId)) {
            final ViewHolder viewHolder3 = viewHolder;
            // The avatar shows the first color pair while the photo loads.
            viewHolder.imageView.setImageResource(Utils.getColorWrapper(this.context, R.color.bgcolor1),
                    Utils.getColorWrapper(this.context, R.color.txtcolor1));
            // The photo loads off the main thread. The bitmap is cached and shown in
            // onPostExecute, on the main thread, if the row still holds this contact's photo.
            new AsyncTask<Void, Void, Bitmap>() {
                public Bitmap doInBackground(Void... voidArr) {
                    // A task cancelled before it runs returns null, so nothing is cached or shown.
                    if (isCancelled()) {
                        return null;
                    }
                    Bitmap bitmap = null;
                    try {
                        bitmap = ContactImageUtil.loadContactPhotoThumbnail(context, contactBean.photoId,
                                CONTACT_PHOTO_IMAGE_SIZE);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    if (bitmap != null) {
                        // The loaded bitmap is center-cropped to a square of
                        // CONTACT_PHOTO_IMAGE_SIZE on each side.
                        return ThumbnailUtils.extractThumbnail(bitmap, CONTACT_PHOTO_IMAGE_SIZE,
                                CONTACT_PHOTO_IMAGE_SIZE);
                    }
                    return bitmap;
                }

                @Override
                public void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    if (bitmap != null) {
                        // The bitmap is cached even when the row has moved on, so the next bind of
                        // this contact reads it from memory.
                        ImageCache.INSTANCE.addBitmapToCache(contactBean.photoId + "/fav", bitmap);
                        if (TextUtils.equals(viewHolder3.photoId, contactBean.photoId)) {
                            viewHolder3.imageView.setImageBitmap(bitmap);
                        }
                    }
                }
            }.execute(new Void[0]);
        } else {
            String str = contactBean.displayName;
            // Null or "Unknown" names get colors only, with no letter.
            if (str == null || str.equalsIgnoreCase("Unknown")) {
                // One random index picks both colors, so the background and text always come from
                // the same pair. The index is drawn anew on every bind, so a row's colors can
                // change as it scrolls back into view.
                int nextInt = new Random().nextInt(5);
                viewHolder.imageView.setImageResource(Utils.getColorWrapper(this.context, new int[]{R.color
                        .bgcolor1, R.color.bgcolor2, R.color.bgcolor3, R.color.bgcolor4, R.color.bgcolor5}[nextInt]),
                        Utils.getColorWrapper(this.context, new int[]{R.color.txtcolor1, R.color.txtcolor2, R.color
                                .txtcolor3, R.color.txtcolor4, R.color.txtcolor5}[nextInt]));
            } else {
                int[] iArr = {R.color.bgcolor1, R.color.bgcolor2, R.color.bgcolor3, R.color.bgcolor4, R.color
                        .bgcolor5};
                int[] iArr2 = {R.color.txtcolor1, R.color.txtcolor2, R.color.txtcolor3, R.color.txtcolor4, R
                        .color.txtcolor5};
                // As in the branch above, one random index pairs the two colors and is redrawn on
                // each bind.
                int nextInt2 = new Random().nextInt(5);
                // Only the first character is drawn, upper-cased in the default locale, so "bob"
                // shows "B"; an empty name draws no letter.
                viewHolder.imageView.setTextAndBackgroundColor(TextUtils.isEmpty(contactBean.displayName) ? "" :
                                contactBean.displayName.substring(0, 1).toUpperCase(Locale.getDefault()),
                        Utils.getColorWrapper(this.context, iArr[nextInt2]), Utils.getColorWrapper(this
                                .context, iArr2[nextInt2]));
            }
        }
        viewHolder.root_click.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Each bind sets a fresh listener, so a recycled row reports the contact it
                // currently shows.
                AM_ContactAdapter.this.contactListener.onViewClick(contactBean);
            }
        });
        a(viewHolder.headerView, viewHolder.dividerView, i);
        return view2;
    }

    public static final class ViewHolder {
        public TextView contactNameTextView;

        public View dividerView;

        public TextView headerView;

        public LinearLayout root_click;

        public CircularContactView imageView;

        /**
         * Photo id of the contact currently bound, which the async load compares before setting a
         * bitmap; null or empty when the contact has no photo.
         */
        public String photoId;
    }
}
