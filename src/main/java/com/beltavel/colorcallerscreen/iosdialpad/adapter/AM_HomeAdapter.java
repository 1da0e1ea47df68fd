/*
 * Shows video thumbnails in fixed-size cards sized from the screen width. It marks the row whose
 * thumbnail path matches the one saved under "videoThumb". videoNames and folderNames are
 * parallel: position i combines folderNames[i] and videoNames[i] under basePath to build the
 * thumbnail path. Binding the matched row also writes "result" and "listData" into a preference
 * store. Tapping a row hands title, folder, file name and thumbnail path to a
 * VideoRowClickListener.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;

import defpackage.VideoRowClickListener;

import java.util.ArrayList;

final public class AM_HomeAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final String basePath;
    public String contactNumber;
    /**
     * Indexed in step with videoNames; the item count comes from videoNames, so this list must be
     * at least as long.
     */
    public ArrayList<String> folderNames;
    public final int itemHeight;
    public final int itemWidth;
    public final Preference resultPreference;
    public final Preference thumbPreference;
    public final View parentLayout;
    public ArrayList<String> videoNames;

    public AM_HomeAdapter(Activity activity, ArrayList videoNames, ArrayList folderNames, String basePath, RelativeLayout parentLayout, String contactNumber) {
        // The empty lists are replaced at once by the arguments, so the fields end up holding the
        // caller's lists.
        this.videoNames = new ArrayList<>();
        this.folderNames = new ArrayList<>();
        this.activity = activity;
        this.videoNames = videoNames;
        this.folderNames = folderNames;
        this.basePath = basePath;
        this.parentLayout = parentLayout;
        this.contactNumber = contactNumber;
        this.thumbPreference = new Preference(activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen width minus 48dp, halved, e.g. 1080 px at density 3.0 gives (1080 - 144) / 2 =
        // 468.
        this.itemWidth = (int) (((float) displayMetrics.widthPixels) - (activity.getResources().getDisplayMetrics().density * 48.0f)) / 2;
        // Height keeps an 800:450 ratio to the width, e.g. 468 * 800 / 450 = 832 with integer
        // division.
        this.itemHeight = ((this.itemWidth * 800) / 450);
        this.resultPreference = new Preference(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.svideo_row_trend, viewGroup, false));
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // The card gets this fixed size again on every bind, through LinearLayout params.
        myViewHolder.cardView.setLayoutParams(new LinearLayout.LayoutParams(this.itemWidth, this.itemHeight));
        final String folderName = this.folderNames.get(i);
        String fileName = this.videoNames.get(i);
        // Each name must contain character 46. Without it, lastIndexOf returns -1 and the
        // substring call below throws.
        int lastIndexOf = fileName.lastIndexOf(46);
        final String title = fileName.substring(0, lastIndexOf);
        // The video file name is rebuilt from the title plus ".mp4", whatever ending the thumbnail
        // file has.
        final String videoFileName = title + ".mp4";
        // The thumbnail sits in a "thum" subfolder, and spaces in the file name are encoded as
        // %20.
        final String thumbPath = this.basePath + "/" + folderName + "/thum/" + fileName.replace(" ", "%20");
        String savedThumb = this.thumbPreference.getString("videoThumb");
        // Hidden first because holders are recycled; only a matching row turns the marker back on.
        myViewHolder.defaultLayout.setVisibility(View.GONE);
        // With a saved thumbnail, only the row whose path equals it is marked. Binding that row
        // records result = true and listData = its path.
        if (savedThumb != null) {
            if (savedThumb.equals(thumbPath)) {
                myViewHolder.defaultLayout.setVisibility(View.VISIBLE);
                Boolean b = Boolean.TRUE;
                Preference preference = this.resultPreference;
                preference.setBoolean("result", b);
                preference.setString("listData", thumbPath);
            }
        } else {
            RequestOptions thumbVideoPrepare = Constant.thumbVideoPrepare;
            // With nothing saved, the row titled IOSDefault is marked instead.
            if (title.equals("IOSDefault")) {
                myViewHolder.defaultLayout.setVisibility(View.VISIBLE);
            }
        }
        // IOSDefault.jpg uses a bundled drawable. Clearing first cancels any pending Glide load on
        // this recycled view, so it cannot overwrite the resource.
        if (thumbPath.contains("IOSDefault.jpg")) {
            Glide.with(this.activity).clear(myViewHolder.thumbImage);
            myViewHolder.thumbImage.setImageResource(2131231323);
        } else {
            Glide.with(this.activity).load(thumbPath).apply(Constant.thumoption).into(myViewHolder.thumbImage);
        }
        // The listener gets the same derived values, so a tap uses exactly the paths shown on this
        // row.
        myViewHolder.videoLayout.setOnClickListener(new VideoRowClickListener(this, title, folderName, videoFileName, thumbPath));
    }

    @Override
    public int getItemCount() {
        return this.videoNames.size();
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final LinearLayout defaultLayout;
        public final ImageView thumbImage;
        public final LinearLayout videoLayout;

        public MyViewHolder(View view) {
            super(view);
            this.thumbImage = (ImageView) view.findViewById(R.id.vidImage);
            this.defaultLayout = (LinearLayout) view.findViewById(R.id.loutDefault);
            this.videoLayout = (LinearLayout) view.findViewById(R.id.relvid);
            this.cardView = (CardView) view.findViewById(R.id.card);
        }
    }
}
