/*
 * Lists blocked numbers with a name line, a number line, an avatar and an unblock icon. Each bind
 * picks the text for the name line and loads the contact photo through Glide as a circle-cropped
 * bitmap. Without a photo it draws a colored avatar instead. It wires the unblock icon to a $2
 * listener that confirms and then removes the entry. Those listeners remove items from this
 * adapter's list directly, so getItemCount always reflects their removals.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.BlockListModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.Utils;
import com.beltavel.colorcallerscreen.iosdialpad.views.CircularContactView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public final class AM_BlockListAdapter extends RecyclerView.Adapter<AM_BlockListAdapter.FilterViewHolder> {
    public final Activity activity;
    /**
     * Not final and held by reference; $2$1 removes entries from this same list, and getItemCount
     * reads its size on every call.
     */
    public ArrayList<BlockListModel> blockListModels;

    public AM_BlockListAdapter(AM_BlockListActivity blockListActivity, ArrayList<BlockListModel> blockListModels) {
        this.activity = blockListActivity;
        this.blockListModels = blockListModels;
    }

    @Override
    public final int getItemCount() {
        return this.blockListModels.size();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "WrongConstant"})
    public final void onBindViewHolder(FilterViewHolder filterViewHolder, int i) {
        FilterViewHolder holder = filterViewHolder;
        BlockListModel blockListModel = this.blockListModels.get(i);
        String displayName = blockListModel.displayName;
        MaterialTextView txt_contact_name = holder.txt_contact_name;
        MaterialTextView txt_contact_number = holder.txt_contact_number;
        String number = blockListModel.number;
        // Without a display name, the number goes on the name line and the number line is hidden
        // so it is not shown twice. Both branches set visibility because rows are recycled.
        if (displayName == null) {
            txt_contact_name.setText(number);
            txt_contact_number.setVisibility(View.GONE);
        } else {
            txt_contact_name.setText(displayName);
            txt_contact_number.setVisibility(View.VISIBLE);
        }

        // Set in both branches, so a recycled row never keeps another entry's number, even while
        // the view is hidden.
        txt_contact_number.setText(number);
        Uri uri = blockListModel.photoUri;
        CircularContactView circularContactView = holder.favourite_img_contact;
        // With a photo URI, Glide loads it asynchronously and shows ic_contact_unknown while
        // loading and on error.
        if (uri != null) {
            ImageView imageView = circularContactView.getImageView();
            ((RequestBuilder<Bitmap>) ((RequestBuilder<Bitmap>) ((RequestBuilder<Bitmap>) ((RequestBuilder<Bitmap>) Glide.with(imageView.getContext())
                            .asBitmap()).load(uri)
                    .circleCrop()).placeholder(R.drawable.ic_contact_unknown))
                    .error(R.drawable.ic_contact_unknown))
                    .listener(new AM_BlockListAdapter$1())
                    .into(imageView);

        } else {

            // Without a photo the avatar is built from colors. A random index from 0 to 4 picks
            // one slot in the two parallel arrays, so the background and text colors always match,
            // e.g. index 2 gives bgcolor3 with txtcolor3. A new Random is used on every bind, so
            // the color can change each time the row is rebound.
            Activity context = activity;
            String name = blockListModel.displayName;
            // An entry with no display name gets a color-only avatar through setImageResource,
            // with no letter.
            if (name == null) {

                int colorIndex = (new Random()).nextInt(5);
                int[] bgColors = new int[]{R.color.bgcolor1, R.color.bgcolor2, R.color.bgcolor3, R.color.bgcolor4, R.color.bgcolor5};
                int[] textColors = new int[]{R.color.txtcolor1, R.color.txtcolor2, R.color.txtcolor3, R.color.txtcolor4, R.color.txtcolor5};
                circularContactView.setImageResource(Utils.getColorWrapper(context, bgColors[colorIndex]), Utils.getColorWrapper(context, textColors[colorIndex]));
            } else {

                int[] bgColors = new int[]{R.color.bgcolor1, R.color.bgcolor2, R.color.bgcolor3, R.color.bgcolor4, R.color.bgcolor5};
                int[] textColors = new int[]{R.color.txtcolor1, R.color.txtcolor2, R.color.txtcolor3, R.color.txtcolor4, R.color.txtcolor5};
                int colorIndex = (new Random()).nextInt(5);
                // The letter is the first character upper-cased in the default locale, e.g. "anna"
                // gives "A". An empty name gives "", which avoids calling substring on an empty
                // string.
                String initial = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault());
                circularContactView.setTextAndBackgroundColor(initial, Utils.getColorWrapper(context, bgColors[colorIndex]), Utils.getColorWrapper(context, textColors[colorIndex]));
            }
        }


        // A fresh listener per bind ties the icon to this row's model and holder, so a recycled
        // holder never unblocks the entry it showed before.
        AM_BlockListAdapter$2 unblockClickListener = new AM_BlockListAdapter$2(this, blockListModel, holder);
        holder.delete_blocked_contact.setOnClickListener(unblockClickListener);
    }


    @Override
    public final FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView adds the view itself.
        View itemView = inflater.inflate(R.layout.item_call_block_list, viewGroup, false);
        return new FilterViewHolder(itemView);
    }

    /**
     * Looks up the four row views once when the holder is created, so binds reuse them.
     */
    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView txt_contact_name;
        public final MaterialTextView txt_contact_number;
        public final CircularContactView favourite_img_contact;
        public final AppCompatImageView delete_blocked_contact;

        public FilterViewHolder(View view) {
            super(view);
            this.txt_contact_name = view.findViewById(R.id.txt_contact_name);
            this.txt_contact_number = view.findViewById(R.id.txt_contact_number);
            this.favourite_img_contact = view.findViewById(R.id.favourite_img_contact);
            this.delete_blocked_contact = view.findViewById(R.id.delete_blocked_contact);
        }
    }
}
