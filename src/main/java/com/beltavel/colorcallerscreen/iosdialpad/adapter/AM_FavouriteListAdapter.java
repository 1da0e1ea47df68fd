/*
 * Backs the favourites list with swipe-to-reveal rows built on RecyclerSwipeAdapter. Each bind
 * fills in name and type, then shows a cached photo or a coloured placeholder. If the contact has
 * a photoId, a bind without a cached photo also starts a background load that fills the cache.
 * Taps on the row, its view button and its delete button go to separate listener classes that read
 * this adapter's public fields. contactList is the caller's own list, and the delete handler edits
 * it in place.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.async_task_thread_pool.AsyncTaskThreadPool;
import com.beltavel.colorcallerscreen.iosdialpad.controller.FavListener;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;
import com.beltavel.colorcallerscreen.iosdialpad.utils.ImageCache;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;
import com.beltavel.colorcallerscreen.iosdialpad.views.CircularContactView;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public final class AM_FavouriteListAdapter extends RecyclerSwipeAdapter {
    /**
     * Pixel size read once in the constructor; it is both the width and the height of loaded
     * thumbnails.
     */
    public final int CONTACT_PHOTO_IMAGE_SIZE;
    /**
     * Position i of the RecyclerView is index i here, so any change to this list must be followed
     * by a notify call.
     */
    public ArrayList<ContactBean> contactList;
    public final Activity activity;
    public final FavouriteListener favouriteListener;

    /**
     * Declares no methods; listeners cast favouriteListener to FavListener to reach its
     * controller.
     */
    public interface FavouriteListener {
    }

    public AM_FavouriteListAdapter(Activity activity, ArrayList contactList, FavListener favouriteListener) {
        new AsyncTaskThreadPool();
        this.activity = activity;
        this.contactList = contactList;
        this.favouriteListener = favouriteListener;
        // getDimensionPixelSize converts the dimension to whole pixels for the current screen
        // density.
        this.CONTACT_PHOTO_IMAGE_SIZE = activity.getResources().getDimensionPixelSize(R.dimen.list_item__contact_imageview_size);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without being attached to the parent; RecyclerView attaches it
        // itself.
        FavViewHolder favViewHolder = new FavViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.fav_rv, viewGroup, false));
        // The swipe listener is added once per holder at creation, not per bind, so recycled rows
        // do not gather duplicate listeners.
        favViewHolder.swipeLayout.addSwipeListener(new AM_FavouriteListAdapter$1());
        return favViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
        FavViewHolder favViewHolder = (FavViewHolder) viewHolder;
        ContactBean contactBean = this.contactList.get(i);
        String displayName = contactBean.displayName;
        favViewHolder.tvName.setText(displayName);
        favViewHolder.tvType.setText(contactBean.type);
        Bitmap bitmap = null;
        String photoId = contactBean.photoId;
        // The cache is only consulted for a non-empty photoId; the key format must match the one
        // the photo task writes.
        if (!TextUtils.isEmpty(photoId)) {
            bitmap = ImageCache.INSTANCE.getBitmapFromMemCache(photoId + "/fav");
        }
        if (bitmap != null) {
            favViewHolder.imageView.setImageBitmap(bitmap);
        } else {
            if (TextUtils.isEmpty(displayName)) {
                // A contact without a name gets a colour pair with no text, set through
                // setImageResource.
                int nextInt = new Random().nextInt(5);
                int[] backgroundColors = {R.color.bgcolor1, R.color.bgcolor2, R.color.bgcolor3, R.color.bgcolor4, R.color.bgcolor5};
                int[] textColors = {R.color.txtcolor1, R.color.txtcolor2, R.color.txtcolor3, R.color.txtcolor4, R.color.txtcolor5};
                // One random index picks both colours, so background and text always come from the
                // same slot, e.g. 2 gives bgcolor3 with txtcolor3.
                favViewHolder.imageView.setImageResource(Utils.getColorWrapper(this.activity, backgroundColors[nextInt]), Utils.getColorWrapper(this.activity, textColors[nextInt]));
            } else {
                int[] backgroundColors = {R.color.bgcolor1, R.color.bgcolor2, R.color.bgcolor3, R.color.bgcolor4, R.color.bgcolor5};
                int[] textColors = {R.color.txtcolor1, R.color.txtcolor2, R.color.txtcolor3, R.color.txtcolor4, R.color.txtcolor5};
                // A new Random on each bind means a row's placeholder colours can change whenever
                // it is rebound.
                int nextInt = new Random().nextInt(5);
                // The placeholder text is the first character, uppercased in the default locale,
                // e.g. "maria" shows "M".
                favViewHolder.imageView.setTextAndBackgroundColor(TextUtils.isEmpty(displayName) ? "" : displayName.substring(0, 1).toUpperCase(Locale.getDefault()), Utils.getColorWrapper(this.activity, backgroundColors[nextInt]), Utils.getColorWrapper(this.activity, textColors[nextInt]));
            }
            // The placeholder stays until the task's onPostExecute replaces it with the loaded
            // photo.
            if (!TextUtils.isEmpty(contactBean.photoId)) {
                new AM_FavouriteListAdapter$2(this, contactBean, favViewHolder).execute(new Void[0]);
            }
        }
        // The info listener captures the bind-time position i; the delete listener looks up the
        // contact's current index when tapped.
        favViewHolder.viewBtn.setOnClickListener(new AM_FavouriteListAdapter$3(this, contactBean, i));
        favViewHolder.itemLyt.setOnClickListener(new AM_FavouriteListAdapter$4(this, contactBean));
        favViewHolder.buttonDelete.setOnClickListener(new AM_FavouriteListAdapter$5(this, favViewHolder, i, contactBean));
        // Registers this row with the swipe item manager under position i.
        this.mItemManger.bindView(favViewHolder.itemView, i);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row's swipe layout has this id.
        return R.id.swipe;
    }

    @Override
    public int getItemCount() {
        return this.contactList.size();
    }

    /**
     * Looks up each row view once. The casts require fav_rv to use these view types for these ids.
     */
    public static final class FavViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout buttonDelete;
        public final CircularContactView imageView;
        public final RelativeLayout itemLyt;
        public final SwipeLayout swipeLayout;
        public final TextView tvName;
        public final TextView tvType;
        public final ImageView viewBtn;

        public FavViewHolder(View view) {
            super(view);
            this.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            this.imageView = (CircularContactView) view.findViewById(R.id.contact_photo);
            this.viewBtn = (ImageView) view.findViewById(R.id.viewBtn);
            this.tvName = (TextView) view.findViewById(R.id.tvName);
            this.tvType = (TextView) view.findViewById(R.id.tvType);
            this.itemLyt = (RelativeLayout) view.findViewById(R.id.itemLyt);
            this.buttonDelete = (LinearLayout) view.findViewById(R.id.delete);
        }
    }
}
