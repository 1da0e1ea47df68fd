/*
 * Each ImageItem in mValues becomes one grid cell, loaded by Glide from its path parsed as a URI.
 * The picker activity replaces mValues with the selected folder's list and calls
 * notifyDataSetChanged. A tap on a cell is passed to ImageSelectClickListener with this adapter
 * and the tapped item.
 */
package com.beltavel.colorcallerscreen.iosdialpad.customGallery;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.models.ImageItem;
import com.bumptech.glide.Glide;

import defpackage.ImageSelectClickListener;

import java.util.ArrayList;

/**
 * Picture grid of the image picker. mValues is the selected folder's own list; a tap returns that
 * picture to the caller of mCallback.
 */
public final class ImageRecyclerViewAdapter extends RecyclerView.Adapter<ImageRecyclerViewAdapter.ViewHolder> {
    public final ImagesSelectorActivity mCallback;
    /**
     * Empty at first, so the grid shows nothing until a folder is chosen. The list is then
     * assigned, not copied, so it is the folder's own list object.
     */
    public ArrayList<ImageItem> mValues = new ArrayList<>();

    public ImageRecyclerViewAdapter(ImagesSelectorActivity callback) {
        this.mCallback = callback;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivImage);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageItem item = mValues.get(position);
        // The item's path string must parse as a URI that Glide can load.
        Glide.with(holder.image.getContext()).load(Uri.parse(item.path)).apply(Constant.thumoption).into(holder.image);
        holder.itemView.setOnClickListener(new ImageSelectClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        // The number of cells is the number of pictures in the current folder list.
        return mValues.size();
    }
}
