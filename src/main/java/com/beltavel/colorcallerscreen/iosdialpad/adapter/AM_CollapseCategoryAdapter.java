/*
 * Lists plain category strings as tappable text rows with no thumbnail. A tap asks AppManage to
 * show an interstitial, and the callback it passes starts AM_CategoriesVideoActivity with request
 * code 50. That launch sends the category and the contact number, then finishes the host activity
 * unless the number is "checkNum".
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CategoriesVideoActivity;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

public final class AM_CollapseCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String contactNumber;
    public final Activity activity;
    public ArrayList<String> categories = new ArrayList<>();

    /**
     * The list is held by reference; str is the contact number forwarded on every tap.
     */
    public AM_CollapseCategoryAdapter(Activity activity, ArrayList<String> list, String str) {
        this.activity = activity;
        this.categories = list;
        this.contactNumber = str;
    }

    public static final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvVideoCat;
        public final LinearLayout loutMain;
        public NoteViewHolder(View view) {
            super(view);
            tvVideoCat = view.findViewById(R.id.tvVideoCat);
            loutMain = view.findViewById(R.id.loutMain);
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Any exception while binding is swallowed, leaving a recycled row with its previous text
        // and click listener.
        try {
            NoteViewHolder noteViewHolder = (NoteViewHolder) viewHolder;
            ArrayList<String> arrayList = this.categories;
            // Calling toString on a String returns the same string; a null entry throws and falls
            // into the catch.
            String str = arrayList.get(i).toString();
            noteViewHolder.tvVideoCat.setText(str);
            // Captured as a final local so the click and ad callbacks open the category bound at
            // this position.
            final String category = str;
            noteViewHolder.loutMain.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    AppManage.getInstance(activity).show_INTERSTIAL(new AppManage.MyCallback() {
                        public final void callbackCall() {
                            Intent intent = new Intent(activity, AM_CategoriesVideoActivity.class);
                            intent.putExtra("categoryName", category);
                            intent.putExtra("ContactNumber", contactNumber);
                            activity.startActivityForResult(intent, 50);
                            // The "checkNum" marker keeps the host activity open, and any other
                            // number finishes it right after the launch. A null number throws
                            // here.
                            if (!contactNumber.equals("checkNum")) {
                                activity.finish();
                            }
                        }
                    }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);

                }
            });
        } catch (Exception unused) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each row is a NoteViewHolder, matching the cast in onBindViewHolder.
        return new NoteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                .collapse_cat_items, (ViewGroup) null));
    }
}
