package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;

import java.util.ArrayList;

public final class AM_CallButtonAdapter extends RecyclerView.Adapter<AM_CallButtonAdapter.MyViewHolder> {
    public final Activity activity;
    public final ArrayList<String> asset_path;
    public final Preference preference;
    public final int itemWidth;
    public final int itemHeight;

    public AM_CallButtonAdapter(Activity activity, ArrayList<String> arrayList) {
        this.activity = activity;
        this.asset_path = arrayList;
        this.preference = new Preference(activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = activity.getResources().getDisplayMetrics().density;
        // Screen width minus 48dp of margins, halved for two columns. Example: 1080 px at density
        // 3.0 gives (1080 − 144) / 2 = 468 px.
        itemWidth = (int) (displayMetrics.widthPixels - density * 48.0F) / 2;
        // Keeps a 507:750 width-to-height ratio using integer math, e.g. 468 × 750 / 507 = 692 px
        // after truncation.
        itemHeight = this.itemWidth * 750 / 507;
    }

    @Override
    public final int getItemCount() {
        return this.asset_path.size();
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onBindViewHolder(MyViewHolder viewHolder, int i) {
        MyViewHolder holder = viewHolder;
        RelativeLayout parentLayout = holder.parentLayout;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        parentLayout.setLayoutParams(layoutParams);
        LinearLayout selectedLayout = holder.selectedLayout;
        // Hidden first so a recycled holder drops the overlay from its previous position; only the
        // matching item turns it back on.
        selectedLayout.setVisibility(View.GONE);
        ArrayList<String> paths = this.asset_path;
        String assetUrl = "file:///android_asset/" + paths.get(i);
        RequestOptions thumbVideoPrepare = Constant.thumbVideoPrepare;
        // The first asset is the fallback when no selection is saved. Reading index 0 is fine
        // because a bind only happens when the list has at least one item.
        String defaultAssetUrl = "file:///android_asset/" + paths.get(0);

        if (this.preference.getString("SelectedCall", defaultAssetUrl).equals(assetUrl)) {
            selectedLayout.setVisibility(View.VISIBLE);
        }

        Uri uri = Uri.parse(assetUrl);
        // Glide loads the asset URI asynchronously and caches the decoded result on disk (RESOURCE
        // strategy) rather than the source data.
        ImageView thumbnail = holder.thumbnail;
        ((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(thumbnail.getContext())
                .asBitmap()).load(uri)
                .listener(new AM_CallButtonAdapter$1()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(thumbnail);

    }

    @Override
    @SuppressLint("WrongConstant")
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.callbtn_row, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    /**
     * Caches the thumbnail, the selection overlay and the sized parent layout, so each bind reuses
     * them.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final LinearLayout selectedLayout;
        public final RelativeLayout parentLayout;

        public MyViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.ivcallitem);
            this.selectedLayout = view.findViewById(R.id.loutSelected);
            CardView cardView = view.findViewById(R.id.relcallitem);
            this.parentLayout = view.findViewById(R.id.parentLyt);
        }
    }
}
