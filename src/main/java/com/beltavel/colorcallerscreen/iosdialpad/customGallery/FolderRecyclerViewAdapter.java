/*
 * Each FolderItem in FOLDERS at a position is bound to one row, showing its cover, name and
 * picture count. The selected state is read from selectedFolderIndex in the FolderListContent that
 * this adapter shares with the picker activity. A tap is passed to FolderSelectClickListener
 * together with this adapter, the holder and the row's position.
 */
package com.beltavel.colorcallerscreen.iosdialpad.customGallery;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.models.FolderItem;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.models.FolderListContent;
import com.bumptech.glide.Glide;

import defpackage.FolderSelectClickListener;

/**
 * Folder list of the image picker: cover, name and picture count of each folder, the selected one
 * drawn fully opaque and the others faded.
 */
public final class FolderRecyclerViewAdapter extends RecyclerView.Adapter<FolderRecyclerViewAdapter.ViewHolder> {
    /**
     * The same object the activity created and reads selectedFolder from, so both see one
     * selection.
     */
    public final FolderListContent folderListContent;
    /**
     * The picker activity, whose onFolderItemInteraction points the picture grid at the selected
     * folder's pictures.
     */
    public final OnFolderRecyclerViewInteractionListener mListener;

    public FolderRecyclerViewAdapter(FolderListContent folderListContent, OnFolderRecyclerViewInteractionListener listener) {
        this.folderListContent = folderListContent;
        this.mListener = listener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;
        public FolderItem folder;

        public ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.ivFolderCover);
            name = view.findViewById(R.id.tvFolderName);
            count = view.findViewById(R.id.tvFolderCount);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // FOLDERS hands back untyped elements, so each one is cast to FolderItem.
        FolderItem folder = (FolderItem) folderListContent.FOLDERS.get(position);
        holder.folder = folder;
        holder.name.setText(folder.name);
        // The count is the size of the folder's picture list at bind time; it changes only when
        // the row is bound again.
        holder.count.setText(String.valueOf(folder.mImages.size()));
        // coverImagePath is parsed as a URI and loaded with the shared thumbnail options.
        Glide.with(holder.cover.getContext()).load(Uri.parse(folder.coverImagePath)).apply(Constant.thumoption).into(holder.cover);
        // Selection is compared by position, so after selectedFolderIndex changes the previously
        // selected row must be bound again to fade back to 0.6 alpha.
        boolean selected = position == folderListContent.selectedFolderIndex;
        holder.itemView.setSelected(selected);
        holder.itemView.setAlpha(selected ? 1.0f : 0.6f);
        // A new listener is made on each bind, capturing the position as it was at that bind.
        holder.itemView.setOnClickListener(new FolderSelectClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return folderListContent.FOLDERS.size();
    }
}
