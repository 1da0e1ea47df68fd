/*
 * Binds a list of Item records to category rows, each showing the item's category name and a
 * thumbnail that Glide fetches from a URL built from the base URL, the category and the thumbnail
 * name. Tapping a row asks AppManage to show an interstitial. The callback passed with it opens
 * AM_CategoriesVideoActivity for that category, sends the contact number along, and finishes the
 * current activity unless the number is "checkNum".
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CategoriesVideoActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.Item;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

public final class AM_CategoriesVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Root of the thumbnail URLs; each row appends its category folder and "/thum/" to it.
     */
    public final String baseUrl;
    public String contactNumber;
    public final Activity activity;
    public ArrayList<Item> items = new ArrayList<>();

    /**
     * Argument order matters: str becomes baseUrl and str2 becomes contactNumber. The list is held
     * by reference, not copied.
     */
    public AM_CategoriesVideoAdapter(Activity activity, ArrayList<Item> arrayList, String str, String str2) {
        this.activity = activity;
        this.items = arrayList;
        this.contactNumber = str2;
        this.baseUrl = str;
    }

    public static final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgCategory;
        public final LinearLayout rLoutMain;
        public final TextView tvVideoCat;

        public NoteViewHolder(View view) {
            super(view);
            tvVideoCat = view.findViewById(R.id.tvVideoCat);
            rLoutMain = view.findViewById(R.id.rLoutMain);
            imgCategory = view.findViewById(R.id.imgCategory);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        NoteViewHolder noteViewHolder = (NoteViewHolder) viewHolder;
        ArrayList<Item> arrayList = this.items;
        String str = arrayList.get(i).category;
        noteViewHolder.tvVideoCat.setText(str);
        final String finalCategory = str;
        // Each tap requests the ad. Navigation runs only inside the callback handed to
        // show_INTERSTIAL, so whether and when the next screen opens depends on AppManage calling
        // it.
        noteViewHolder.rLoutMain.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AppManage.getInstance(activity).show_INTERSTIAL(new AppManage.MyCallback() {
                    public final void callbackCall() {
                        Intent intent = new Intent(activity, AM_CategoriesVideoActivity.class);
                        intent.putExtra("categoryName", finalCategory);
                        intent.putExtra("ContactNumber", contactNumber);
                        activity.startActivityForResult(intent, 50);
                        // Only the "checkNum" marker keeps the calling activity alive; any other
                        // number closes it right after the launch. contactNumber must be non-null
                        // here, since equals is called on it.
                        if (!contactNumber.equals("checkNum")) {
                            activity.finish();
                        }
                    }
                }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);

            }
        });
        String str2 = arrayList.get(i).thumbnail;
        // Spaces in the thumbnail name become %20, while the category is left as is. For category
        // "Love" and thumbnail "my pic.jpg" the URL ends in "/Love/thum/my%20pic.jpg".
        String str3 = this.baseUrl + "/" + finalCategory + "/thum/" + str2.replace(" ", "%20");
        ImageView imageView = noteViewHolder.imgCategory;
        // Position 0 always shows the built-in ic_custom_scr drawable. Clearing Glide first
        // cancels any load left on a recycled view, so it cannot overwrite the drawable.
        if (i == 0) {
            Glide.with(this.activity).clear(imageView);
            imageView.setImageResource(R.drawable.ic_custom_scr);
        } else {
            Glide.with(this.activity).load(str3).apply(Constant.thumoption).into(imageView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses NoteViewHolder, which onBindViewHolder relies on when it casts.
        return new NoteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cat_top_item,
                (ViewGroup) null));
    }
}
