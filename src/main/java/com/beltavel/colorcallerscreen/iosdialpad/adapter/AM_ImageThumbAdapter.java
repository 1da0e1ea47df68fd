/*
 * Shows a grid of image thumbnails in a RecyclerView, with native ad rows mixed in when ads are
 * on. The constructor builds copies of the thumbnail and full-image lists. When ads are on and a
 * list is long enough, it inserts the marker string "space" before every app_NativeCount-th entry,
 * and each marker becomes an ad row. Binding compares each tile with the saved "videoThumb"
 * preference to mark the chosen one, and position 0 is always a gallery tile. The public activity,
 * imageList and contactNumber fields are read by ThumbPreviewCallback to start the preview screen.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.pesonal.adsdk.AppManage;

import defpackage.ImageThumbClickListener;

import java.util.ArrayList;

public final class AM_ImageThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<String> imageList;
    public final ArrayList<String> imageThumbList;
    public final Activity activity;
    public final Preference mPreference;
    public String contactNumber;

    public AM_ImageThumbAdapter(Activity activity, ArrayList<String> imageThumbList, ArrayList<String> imageList, String mContactNumber) {
        this.activity = activity;
        mPreference = new Preference(activity);
        this.contactNumber = mContactNumber;
        this.imageThumbList = new ArrayList<>();
        this.imageList = new ArrayList<>();
        // A working copy of the thumbnails, read by index while markers are added to the field.
        ArrayList<String> data = new ArrayList<>();

        data.addAll(imageThumbList);
        // Insert a "space" placeholder for a native ad after every app_NativeCount items
        if (data.size() > AppManage.app_NativeCount && AppManage.admob_AdStatus == 1) {
            // Example with app_NativeCount 3 and items a to g: the output is
            // a,b,c,space,d,e,f,space,g, which is nine entries. With only 3 items the size check
            // fails, so no markers are added.
            for (int i = 0; i < data.size(); i++) {
                if (i != 0 && i % AppManage.app_NativeCount == 0) {
                    this.imageThumbList.add("space");
                }
                this.imageThumbList.add(data.get(i));
            }
        } else {
            this.imageThumbList.addAll(imageThumbList);
        }
        // imageList gets placeholders whenever it is longer than app_NativeCount, with the same ad
        // status check used for imageThumbList.
        if (imageList.size() > AppManage.app_NativeCount && AppManage.admob_AdStatus == 1) {
            for (int i = 0; i < imageList.size(); i++) {
                if (i != 0 && i % AppManage.app_NativeCount == 0) {
                    this.imageList.add("space");
                }
                this.imageList.add(imageList.get(i));
            }
        } else {
            this.imageList.addAll(imageList);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "space" gives the ad type 1; a null entry is treated as an image
        // row.
        return imageThumbList.get(position) != null && imageThumbList.get(position).equals("space") ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 1 ? new AdHolder(LayoutInflater.from(activity).inflate(R.layout.list_native_ads, parent, false)) : new AppHolder(LayoutInflater.from(activity).inflate(R.layout.image_rv, parent, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from the position, so the cast below matches the holder
        // made in onCreateViewHolder.
        if (getItemViewType(position) == 0) {
            AppHolder appHolder = (AppHolder) holder;
            appHolder.rootLayout.setAspectRatio(9f / 16f);
            String str = imageThumbList.get(position);
            appHolder.loutDefault.setVisibility(View.GONE);
            // The saved path of the chosen thumbnail; it is compared with this row's URL to show
            // the selected overlay.
            String path = mPreference.getString("videoThumb");
            if (position != 0) {
                Glide.with(appHolder.imageview.getContext()).load(str).apply(Constant.thumoption).thumbnail().centerCrop().error(R.drawable.background_set_all).into(appHolder.imageview);
                // Every bind of the matching tile writes the "result" and "listData" preferences
                // again, not just the first time it appears.
                if (path != null && path.equals(str)) {
                    appHolder.loutDefault.setVisibility(View.VISIBLE);
                    mPreference.setBoolean("result", true);
                    mPreference.setString("listData", "nothing");
                }
            } else {
                // First item opens the gallery
                appHolder.imageview.setBackgroundColor(Color.YELLOW);
                // Clears any Glide request still attached to a recycled view, so a late image load
                // cannot replace the gallery icon.
                Glide.with(appHolder.imageview.getContext()).clear(appHolder.imageview);
                appHolder.imageview.setImageResource(R.drawable.ic_gallary);
                // The gallery tile counts as selected when the saved path holds the text
                // "fromGallery".
                if (path != null && path.contains("fromGallery")) {
                    appHolder.loutDefault.setVisibility(View.VISIBLE);
                }
            }
            // A new listener is made on each bind, so it always gets the holder for the current
            // row.
            appHolder.loutImageView.setOnClickListener(new ImageThumbClickListener(this, appHolder));
        } else {
            AdHolder adHolder = (AdHolder) holder;

            // With no connection the ad container is hidden, but the row keeps its place in the
            // list.
            if (Constant.isOnline(activity)) {
                adHolder.ad_native.setVisibility(View.VISIBLE);
                AppManage.getInstance(activity).showAdapterNativeList(adHolder.ad_native, adHolder.txtNoSpace);
            } else {
                adHolder.ad_native.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the ad markers, so positions index imageThumbList with the markers in
        // it.
        return imageThumbList.size();
    }

    public static final class AppHolder extends RecyclerView.ViewHolder {

        public final ImageView imageview;
        public final CardView loutImageView;
        public final LinearLayout loutDefault;
        public final AspectRatioFrameLayout rootLayout;

        public AppHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rootLayout);
            loutImageView = itemView.findViewById(R.id.loutImageView);
            imageview = itemView.findViewById(R.id.imageView);

            loutDefault = itemView.findViewById(R.id.loutDefault);

        }
    }

    public final class AdHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout ad_native;
        public final TextView txtNoSpace;

        public AdHolder(@NonNull View itemView) {
            super(itemView);

            ad_native = itemView.findViewById(R.id.ad_native);
            txtNoSpace = itemView.findViewById(R.id.txtNoSpace);
        }
    }
}
