/*
 * Turns grouped recent-call entries into a swipeable RecyclerView list and mixes native-ad
 * placeholder rows in with them. The constructor and refresh build historyBeanList by the same
 * rule. getItemViewType tells the two row kinds apart, so onCreateViewHolder and onBindViewHolder
 * use the matching holder for each. A call row shows a photo or colored initial, the call type
 * icon and time of its first history entry, and three actions: tap to call, swipe to delete from
 * the system call log, and a detail screen that opens after an interstitial ad callback. Contact
 * photos load off the main thread and are kept in ImageCache so later binds reuse them.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallLogActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;
import com.beltavel.colorcallerscreen.iosdialpad.model.HistoryDetailBean;
import com.beltavel.colorcallerscreen.iosdialpad.utils.ContactImageUtil;
import com.beltavel.colorcallerscreen.iosdialpad.utils.ImageCache;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;
import com.beltavel.colorcallerscreen.iosdialpad.views.CircularContactView;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.google.android.material.button.MaterialButton;
import com.pesonal.adsdk.AppManage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * RecyclerSwipeAdapter supplies mItemManger, which holds the open or closed swipe state per
 * position; onBindViewHolder registers each row with it and the delete handler clears it.
 */
public final class AM_RecentAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Pixel size read from a dimension resource, used both when loading a contact photo and when
     * cropping it to a square thumbnail.
     */
    public final int CONTACT_PHOTO_IMAGE_SIZE;
    /**
     * Holds call rows and placeholder rows together, so adapter positions index it directly;
     * refresh swaps in a new list, and deletes shrink it in place.
     */
    public ArrayList<ContactHistoryBean> historyBeanList;
    public final LayoutInflater layoutInflater;
    /**
     * When true, only the last row shows the button that opens the full call log screen.
     */
    public final boolean showHistory;

    public AM_RecentAdapter(Activity activity, ArrayList<ContactHistoryBean> list, boolean showHistory) {
        this.CONTACT_PHOTO_IMAGE_SIZE = activity.getResources().getDimensionPixelSize(R.dimen.list_item__contact_imageview_size);
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(activity);
        this.showHistory = showHistory;
        this.historyBeanList = new ArrayList<>();
        activity.getSharedPreferences(activity.getPackageName(), 0);
        // Placeholders are skipped when ads are off (admob_AdStatus other than 1) or when the list
        // is too short to reach a slot, for example 3 entries with app_NativeCount 3.
        if (list.size() <= AppManage.app_NativeCount || AppManage.admob_AdStatus != 1) {
            this.historyBeanList.addAll(list);
            return;
        }
        // Insert a placeholder row for a native ad every app_NativeCount items
        for (int i = 0; i < list.size(); i++) {
            // Example with app_NativeCount 3 and 7 entries: a placeholder goes before entries 3
            // and 6, giving rows 0,1,2,S,3,4,5,S,6. Each placeholder is followed at once by a real
            // entry, so the last row is always a call row.
            if (!(i == 0 || i % AppManage.app_NativeCount != 0)) {
                this.historyBeanList.add(new ContactHistoryBean("space", "", "", "", "", null, "", "", "", "", 0, ""));
            }
            this.historyBeanList.add(list.get(i));
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Only rows whose contactId is exactly "space" are ad rows (type 1); a null contactId
        // counts as a call row.
        if (this.historyBeanList.get(i).contactId == null || !this.historyBeanList.get(i).contactId.equals("space")) {
            return 0;
        }
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // View type 1 gets the native banner layout with no swipe handling; every other type gets
        // the swipeable call row.
        if (i == 1) {
            return new AdHolder(LayoutInflater.from(this.activity).inflate(R.layout.native_banner_ad, recyclerView, false));
        }
        RecentViewHolder recentViewHolder = new RecentViewHolder(this.layoutInflater.inflate(R.layout.recent_rv, recyclerView, false));
        recentViewHolder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout swipeLayout) {
            }
        });
        return recentViewHolder;
    }

    @Override
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 0) {
            final RecentViewHolder recentViewHolder = (RecentViewHolder) viewHolder;
            // The show-all button sits inside each call row, so its visibility is reset on every
            // bind; otherwise a recycled view would carry it to the wrong position.
            if (!this.showHistory) {
                recentViewHolder.button_show_all_history.setVisibility(View.GONE);
            } else if (i == this.historyBeanList.size() - 1) {
                recentViewHolder.button_show_all_history.setVisibility(View.VISIBLE);
            } else {
                recentViewHolder.button_show_all_history.setVisibility(View.GONE);
            }
            recentViewHolder.button_show_all_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AM_RecentAdapter.this.activity.startActivity(new Intent(AM_RecentAdapter.this.activity, AM_CallLogActivity.class));
                }
            });
            final ContactHistoryBean contactHistoryBean = this.historyBeanList.get(i);
            String displayName = contactHistoryBean.getDisplayName();
            // Entries named "Unknown" show their formatted phone number instead.
            if (contactHistoryBean.getDisplayName().equals("Unknown")) {
                displayName = "" + Utils.formatPhoneNo(contactHistoryBean.phoneNumber);
            }
            String photoId = contactHistoryBean.photoId;
            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(photoId)) {
                // Cached photos use the key photoId + "/fav", the same key the background load
                // writes under.
                bitmap = ImageCache.INSTANCE.getBitmapFromMemCache(photoId + "/fav");
            }
            final CircularContactView circularContactView = recentViewHolder.imageView;
            if (bitmap != null) {
                circularContactView.setImageBitmap(bitmap);
            } else if (!TextUtils.isEmpty(photoId)) {
                // Neutral colors fill the circle while the photo loads; if the load yields
                // nothing, these stay.
                circularContactView.setImageResource(Utils.getColorWrapper(this.activity, R.color.bgcolor1), Utils.getColorWrapper(this.activity, R.color.txtcolor1));
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    public Bitmap doInBackground(Void... params) {
                        Bitmap bitmap = null;
                        if (!isCancelled()) {
                            try {
                                // Throwable is caught so any failed load yields null;
                                // onPostExecute then changes nothing and the view keeps the
                                // placeholder set at bind.
                                bitmap = ContactImageUtil.loadContactPhotoThumbnail(AM_RecentAdapter.this.activity, contactHistoryBean.photoId, AM_RecentAdapter.this.CONTACT_PHOTO_IMAGE_SIZE);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                            if (bitmap != null) {
                                // extractThumbnail center-crops the loaded photo to a
                                // CONTACT_PHOTO_IMAGE_SIZE square.
                                return ThumbnailUtils.extractThumbnail(bitmap, AM_RecentAdapter.this.CONTACT_PHOTO_IMAGE_SIZE, AM_RecentAdapter.this.CONTACT_PHOTO_IMAGE_SIZE);
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(Bitmap bitmap) {
                        super.onPostExecute(bitmap);
                        if (bitmap != null) {
                            // The bitmap is cached even when it is not shown, so the next bind of
                            // this contact finds it in memory.
                            ImageCache.INSTANCE.addBitmapToCache(contactHistoryBean.photoId + "/fav", bitmap);
                            int pos = recentViewHolder.getAbsoluteAdapterPosition();
                            // The holder may have been recycled for another row while loading, so
                            // the bitmap is applied only if the holder's current position still
                            // holds this same bean object.
                            if (pos != RecyclerView.NO_POSITION && pos < AM_RecentAdapter.this.historyBeanList.size() && AM_RecentAdapter.this.historyBeanList.get(pos) == contactHistoryBean) {
                                recentViewHolder.imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                }.execute(new Void[0]);
            } else if (contactHistoryBean.getDisplayName() == null || contactHistoryBean.getDisplayName().equalsIgnoreCase("Unknown")) {
                // One random index picks both arrays, so the background and text colors always
                // come from the same matched pair of the five.
                int[] bgColors = {R.color.bgcolor1, R.color.bgcolor2, R.color.bgcolor3, R.color.bgcolor4, R.color.bgcolor5};
                int[] textColors = {R.color.txtcolor1, R.color.txtcolor2, R.color.txtcolor3, R.color.txtcolor4, R.color.txtcolor5};
                int nextInt = new Random().nextInt(5);
                circularContactView.setImageResource(Utils.getColorWrapper(this.activity, bgColors[nextInt]), Utils.getColorWrapper(this.activity, textColors[nextInt]));
            } else {
                int[] bgColors2 = {R.color.bgcolor1, R.color.bgcolor2, R.color.bgcolor3, R.color.bgcolor4, R.color.bgcolor5};
                int[] textColors2 = {R.color.txtcolor1, R.color.txtcolor2, R.color.txtcolor3, R.color.txtcolor4, R.color.txtcolor5};
                int nextInt2 = new Random().nextInt(5);
                // The circle shows the name's first character upper-cased in the default locale,
                // or nothing for an empty name.
                circularContactView.setTextAndBackgroundColor(!TextUtils.isEmpty(contactHistoryBean.getDisplayName()) ? contactHistoryBean.getDisplayName().substring(0, 1).toUpperCase(Locale.getDefault()) : "", Utils.getColorWrapper(this.activity, bgColors2[nextInt2]), Utils.getColorWrapper(this.activity, textColors2[nextInt2]));
            }
            recentViewHolder.tvName.setTextColor(Utils.getColorWrapper(this.activity, R.color.dark_black));
            // The icon reflects the first history entry's type; only incoming, outgoing and missed
            // change it here.
            if (contactHistoryBean.historyDetails.get(0).callType == CallLog.Calls.INCOMING_TYPE) {
                recentViewHolder.outgoingImg.setImageResource(R.drawable.ic_incoming_call);
            } else if (contactHistoryBean.historyDetails.get(0).callType == CallLog.Calls.OUTGOING_TYPE) {
                recentViewHolder.outgoingImg.setImageResource(R.drawable.ic_outgoing_call);
            } else if (contactHistoryBean.historyDetails.get(0).callType == CallLog.Calls.MISSED_TYPE) {
                recentViewHolder.outgoingImg.setImageResource(R.drawable.ic_missed_call);
            }
            TextView textView = recentViewHolder.tvName;
            StringBuilder sb = new StringBuilder();
            sb.append(displayName);
            // Groups with two or more calls get a count, e.g. 3 entries show as "name (3) " with a
            // trailing space.
            sb.append(contactHistoryBean.historyDetails.size() >= 2 ? " (" + contactHistoryBean.historyDetails.size() + ") " : "");
            textView.setText(sb.toString());
            String sim = contactHistoryBean.sim;
            if (TextUtils.isEmpty(sim)) {
                recentViewHolder.tvInfo.setText("unknown");
            } else {
                recentViewHolder.tvInfo.setText(sim);
            }
            // The row's time comes from the first history entry's callDate.
            String timeStr = PhoneBookUtils.getTimeStr(contactHistoryBean.historyDetails.get(0).callDate);
            recentViewHolder.timeTxt.setText(timeStr);
            recentViewHolder.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than at bind, because deletes
                    // shift rows; -1 means the row is no longer in the adapter.
                    int absoluteAdapterPosition = recentViewHolder.getAbsoluteAdapterPosition();
                    if (absoluteAdapterPosition != -1) {
                        PhoneBookUtils.makeCall(AM_RecentAdapter.this.activity, AM_RecentAdapter.this.historyBeanList.get(absoluteAdapterPosition).phoneNumber.trim());
                    }
                }
            });
            recentViewHolder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int absoluteAdapterPosition = recentViewHolder.getAbsoluteAdapterPosition();
                    if (absoluteAdapterPosition != -1) {
                        // The swipe manager forgets this layout before the row goes away, so its
                        // open state is not kept for the position.
                        AM_RecentAdapter.this.mItemManger.removeShownLayouts(recentViewHolder.swipeLayout);
                        ArrayList<HistoryDetailBean> arrayList = AM_RecentAdapter.this.historyBeanList.get(absoluteAdapterPosition).historyDetails;
                        for (int i = 0; i < arrayList.size(); i++) {
                            // Every call in the group is removed from the system call log by its
                            // _id, which needs call log write permission.
                            AM_RecentAdapter.this.activity.getContentResolver().delete(CallLog.Calls.CONTENT_URI, "_id = ? ", new String[]{String.valueOf(arrayList.get(i).callLogId)});
                        }
                        AM_RecentAdapter.this.historyBeanList.remove(absoluteAdapterPosition);
                        AM_RecentAdapter.this.notifyItemRemoved(absoluteAdapterPosition);
                        int newSize = AM_RecentAdapter.this.historyBeanList.size();
                        // Example: with 5 rows, deleting position 4 leaves newSize 4, so row 3 is
                        // rebound and, as the new last row, shows the show-all button.
                        if (AM_RecentAdapter.this.showHistory && newSize > 0 && absoluteAdapterPosition == newSize) {
                            AM_RecentAdapter.this.notifyItemChanged(newSize - 1);
                        }
                        AM_RecentAdapter.this.mItemManger.closeAllItems();
                        if (AM_RecentAdapter.this.historyBeanList.size() <= 0) {
                            AM_RecentAdapter.this.notifyDataSetChanged();
                        }
                    }
                }
            });
            recentViewHolder.viewBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Captured before the ad is shown so the callback opens the entry that was
                    // clicked.
                    final int absoluteAdapterPosition = recentViewHolder.getAbsoluteAdapterPosition();
                    if (absoluteAdapterPosition != -1) {
                        try {
                            // The detail screen opens only from the callback, after the
                            // interstitial step; an exception from this call is printed and the
                            // screen is not opened.
                            AppManage.getInstance(AM_RecentAdapter.this.activity).show_INTERSTIAL(new AppManage.MyCallback() {
                                @Override
                                public void callbackCall() {
                                    Intent intent = new Intent(AM_RecentAdapter.this.activity, AM_CallHistoryDetailActivity.class);
                                    // The whole bean is passed as a Serializable extra together
                                    // with its phone number and display flags.
                                    intent.putExtra("contact", (Serializable) AM_RecentAdapter.this.historyBeanList.get(absoluteAdapterPosition));
                                    intent.putExtra("phone_number", AM_RecentAdapter.this.historyBeanList.get(absoluteAdapterPosition).phoneNumber);
                                    intent.putExtra("show_logs", true);
                                    intent.putExtra("title", "Recents");
                                    AM_RecentAdapter.this.activity.startActivity(intent);
                                    AM_RecentAdapter.this.activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                                }
                            }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Registers this row with the swipe manager, which restores its open or closed state
            // for this position.
            this.mItemManger.bindView(recentViewHolder.itemView, i);
            return;
        }
        AdHolder adHolder = (AdHolder) viewHolder;
        // Ad rows are filled only while online; offline they are hidden, so the row takes no
        // visible space.
        if (Constant.isOnline(this.activity)) {
            adHolder.rlNativeBanner.setVisibility(View.VISIBLE);
            AppManage.getInstance(this.activity).show_NATIVEBANNER(adHolder.native_banner_container, adHolder.txtNoSpace, AppManage.ADMOB_NB1, AppManage.FACEBOOK_NB1);
            return;
        }
        adHolder.rlNativeBanner.setVisibility(View.GONE);
    }

    @Override
    public final int getItemCount() {
        return this.historyBeanList.size();
    }

    /**
     * Applies the same placeholder rule as the constructor, so getItemViewType classifies rows the
     * same way after a reload; a full notify follows because positions may all change.
     */
    public final void refresh(ArrayList<ContactHistoryBean> list) {
        this.historyBeanList = new ArrayList<>();
        if (list.size() <= AppManage.app_NativeCount || AppManage.admob_AdStatus != 1) {
            this.historyBeanList.addAll(list);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (!(i == 0 || i % AppManage.app_NativeCount != 0)) {
                    this.historyBeanList.add(new ContactHistoryBean("space", "", "", "", "", null, "", "", "", "", 0, ""));
                }
                this.historyBeanList.add(list.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getSwipeLayoutResourceId(int position) {
        // Every row's swipe layout has this id.
        return R.id.swipe;
    }

    /**
     * Inner holder for ad rows; AppManage fills its container and is also handed the txtNoSpace
     * view.
     */
    public final class AdHolder extends RecyclerView.ViewHolder {
        public final FrameLayout native_banner_container;
        public final RelativeLayout rlNativeBanner;
        public final TextView txtNoSpace;

        public AdHolder(View view) {
            super(view);
            this.rlNativeBanner = (RelativeLayout) view.findViewById(R.id.rlNativeBanner);
            this.native_banner_container = (FrameLayout) view.findViewById(R.id.native_banner_container);
            this.txtNoSpace = (TextView) view.findViewById(R.id.txtNoSpace);
        }
    }

    /**
     * Holds views of one call row; the swipe layout id here matches the one
     * getSwipeLayoutResourceId returns, which the swipe manager uses to find it.
     */
    public static final class RecentViewHolder extends RecyclerView.ViewHolder {
        public final MaterialButton button_show_all_history;
        public final LinearLayout buttonDelete;
        public final CircularContactView imageView;
        public final LinearLayout infoLayout;
        public final ImageView outgoingImg;
        public final SwipeLayout swipeLayout;
        public final TextView timeTxt;
        public final TextView tvInfo;
        public final TextView tvName;
        public final ImageView viewBtn;

        public RecentViewHolder(View view) {
            super(view);
            this.imageView = (CircularContactView) view.findViewById(R.id.contact_photo);
            this.buttonDelete = (LinearLayout) view.findViewById(R.id.delete);
            this.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            this.tvName = (TextView) view.findViewById(R.id.contactNameTextView);
            this.tvInfo = (TextView) view.findViewById(R.id.tvInfo);
            this.outgoingImg = (ImageView) view.findViewById(R.id.outgoingImg);
            this.infoLayout = (LinearLayout) view.findViewById(R.id.infoLayout);
            this.viewBtn = (ImageView) view.findViewById(R.id.viewBtn);
            this.timeTxt = (TextView) view.findViewById(R.id.timeTxt);
            this.button_show_all_history = (MaterialButton) view.findViewById(R.id.button_show_all_history);
        }
    }
}
