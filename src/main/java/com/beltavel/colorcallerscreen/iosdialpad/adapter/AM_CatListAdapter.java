/*
 * Shows a grid of category video thumbnails, with native ad rows mixed in when ads are on. The
 * constructor copies the given names into its own list and inserts a "space" marker before every
 * app_NativeCount-th name when the list is long enough. getItemViewType maps each marker to type
 * 1, and onCreateViewHolder picks the ad or video layout from that type. Video rows build their
 * thumbnail and video URLs from basePath and folderName. They flag the row that matches the saved
 * "videoThumb" preference and give a click listener the title and both URLs.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.pesonal.adsdk.AppManage;

import defpackage.AdCategoryClickListener;

import java.util.ArrayList;

public final class AM_CatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list with ad markers included; every position passed in by RecyclerView
     * indexes this list, not the caller's.
     */
    public ArrayList<String> arrayList = new ArrayList<>();
    public final Activity activity;
    public final String folderName;
    public final String basePath;
    public final View parentLayout;
    public final String contactNumber;
    public final Preference preference;
    public final int itemWidth;
    public final int itemHeight;
    public final Preference dataPreference;

    public AM_CatListAdapter(Activity activity, ArrayList<String> list, String basePath, RelativeLayout parentLayout, String folderName, String contactNumber) {
        this.activity = activity;
        ArrayList<String> items = this.arrayList = new ArrayList<>();
        // Markers are added only when there are more names than app_NativeCount and admob_AdStatus
        // is 1; otherwise the names are copied as they are. Example: app_NativeCount 4 with 10
        // names gives markers before indexes 4 and 8, for 12 entries: 4 names, space, 4 names,
        // space, 2 names.
        if (list.size() > AppManage.app_NativeCount && AppManage.admob_AdStatus == 1) {

            // insert an ad placeholder after every app_NativeCount items
            for(int index = 0; index < list.size(); ++index) {
                if (index != 0 && index % AppManage.app_NativeCount == 0) {
                    items.add("space");
                }

                String item = list.get(index);
                items.add(item);
            }
        } else {
            arrayList.addAll(list);
        }

        this.folderName = folderName;
        this.basePath = basePath;
        this.parentLayout = parentLayout;
        this.contactNumber = contactNumber;
        preference = new Preference(activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = activity.getResources().getDisplayMetrics().density;
        itemWidth = (int) (displayMetrics.widthPixels - density * 48.0F) / 2;
        // Same two-column width as the call-button grid, with an 800:450 height ratio, e.g. 468 ×
        // 800 / 450 = 832 px.
        itemHeight = this.itemWidth * 800 / 450;
        dataPreference = new Preference(activity);
    }

    @Override
    public final int getItemViewType(int position) {
        // Any entry equal to "space" is shown as an ad row, whatever its origin.
        if (arrayList.get(position) != null && arrayList.get(position).equals("space")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final int getItemCount() {
        return arrayList.size();
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, int i) {
        Preference dataPrefernce = this.dataPreference;
        String folderName = this.folderName;
        String com_path = this.basePath;
        if (getItemViewType(i) == 0) {
            MyViewHolder mholder = (MyViewHolder) viewHolder1;
            try {
                CardView layout_mainlayoutview = mholder.cardView;
                LinearLayout layout_default = mholder.defaultLayout;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.itemWidth, this.itemHeight);
                layout_mainlayoutview.setLayoutParams(layoutParams);
                String data = arrayList.get(i);
                // Drops the extension, e.g. "Blue Wave.jpg" gives the title "Blue Wave". A name
                // without a dot makes lastIndexOf return -1, and substring then throws into the
                // catch below.
                String title = data.substring(0, data.lastIndexOf('.'));
                String listdata = title + ".mp4";
                // Spaces become %20 in both URLs, e.g. basePath/folderName/thum/Blue%20Wave.jpg
                // and basePath/folderName/Blue%20Wave.mp4.
                String thumbUrl = com_path + "/" + folderName + "/thum/" + data.replace(" ", "%20");
                String videoUrl = com_path + "/" + folderName + "/" + listdata.replace(" ", "%20");
                String thum_url_string = this.preference.getString("videoThumb");
                // Hidden first because rows are recycled; only a matching row turns the marker
                // back on.
                layout_default.setVisibility(View.GONE);
                // With no saved thumbnail, the row titled "IOSDefault" carries the marker.
                if (thum_url_string == null) {
                    RequestOptions requestOptions = Constant.thumbVideoPrepare;
                    if (title.equals("IOSDefault")) {
                        layout_default.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (thum_url_string.equals(thumbUrl)) {
                        layout_default.setVisibility(View.VISIBLE);
                        // Binding a matching row also writes "result" and "listData" into
                        // preferences, so merely scrolling it into view updates them.
                        dataPrefernce.setBoolean("result", true);
                        dataPrefernce.setString("listData", thumbUrl);
                    }
                }
                boolean isDefault;
                if (thumbUrl.contains("IOSDefault.jpg")) {
                    isDefault = true;
                } else {
                    isDefault = false;
                }

                // The IOSDefault row uses a fixed drawable. Glide is cleared on the view first, so
                // a pending load from the view's previous row cannot overwrite it later.
                if (isDefault) {
                    Glide.with(activity).clear(mholder.thumbnail);
                    mholder.thumbnail.setImageResource(2131231323);
                } else {
                    Glide.with(activity).load(thumbUrl).apply(Constant.thumoption).into(mholder.thumbnail);
                }
                mholder.videoLayout.setOnClickListener(new AdCategoryClickListener(this, title, videoUrl, thumbUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            TextView txtspace = ((AdHolder) viewHolder1).txtNoSpace;
            RelativeLayout adlayout = ((AdHolder) viewHolder1).ad_native;
            final Activity activity = this.activity;
            // Native ads are requested only when a network is available; offline, the ad container
            // is hidden.
            boolean netAvailable = Constant.isOnline(activity);
            if (netAvailable) {
                adlayout.setVisibility(View.VISIBLE);
                AppManage.getInstance(activity).showAdapterNativeList(adlayout, txtspace);
            } else {
                adlayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object viewHolder;
        View itemView;
        // Type 1 comes from getItemViewType for "space" markers and gets the native-ad layout;
        // every other type gets the video card.
        if (i == 1) {
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            itemView = inflater.inflate(R.layout.list_native_ads, viewGroup, false);
            viewHolder = new AdHolder(itemView);
        } else {
            itemView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.category_video, viewGroup, false);
            viewHolder = new MyViewHolder(itemView);
        }
        return (RecyclerView.ViewHolder) viewHolder;
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final CardView cardView;
        public final LinearLayout defaultLayout;
        public final LinearLayout videoLayout;


        public MyViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.vidImage);
            this.defaultLayout = view.findViewById(R.id.loutDefault);
            this.videoLayout = view.findViewById(R.id.relvid);
            this.cardView = (CardView) view.findViewById(R.id.card);
        }
    }

    /**
     * Holds the native-ad container and the text view passed along with it to the ad manager.
     */
    public final class AdHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout ad_native;
        public final TextView txtNoSpace;

        public AdHolder(View view) {
            super(view);
            this.ad_native = view.findViewById(R.id.ad_native);
            this.txtNoSpace = view.findViewById(R.id.txtNoSpace);
        }
    }
}
