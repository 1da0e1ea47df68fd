/*
 * Handles a tap on a folder row in the custom gallery. It records the tapped folder and its
 * position as the selection in the adapter's shared FolderListContent, redraws the old and new
 * rows, then notifies the interaction listener if one is set.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.customGallery.FolderRecyclerViewAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.OnFolderRecyclerViewInteractionListener;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.models.FolderListContent;

public final class FolderSelectClickListener
        implements View.OnClickListener {
    public final FolderRecyclerViewAdapter folderAdapter;
    public final FolderRecyclerViewAdapter.ViewHolder holder;
    public final int position;

    public FolderSelectClickListener(FolderRecyclerViewAdapter folderRecyclerViewAdapter, FolderRecyclerViewAdapter.ViewHolder viewHolder, int position) {
        this.folderAdapter = folderRecyclerViewAdapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FolderRecyclerViewAdapter folderRecyclerViewAdapter = this.folderAdapter;
        FolderRecyclerViewAdapter.ViewHolder viewHolder = this.holder;
        int newIndex = this.position;
        FolderListContent folderListContent = folderRecyclerViewAdapter.folderListContent;
        // Read before it is overwritten, so the previously selected row can be redrawn. For
        // example, moving the selection from 2 to 5 refreshes rows 2 and 5.
        int previousIndex = folderListContent.selectedFolderIndex;
        folderListContent.selectedFolder = viewHolder.folder;
        folderListContent.selectedFolderIndex = newIndex;
        // Tapping the row that is already selected notifies the same index twice, which only
        // redraws that row.
        folderRecyclerViewAdapter.notifyItemChanged(previousIndex);
        folderRecyclerViewAdapter.notifyItemChanged(newIndex);
        OnFolderRecyclerViewInteractionListener listener = folderRecyclerViewAdapter.mListener;
        if (listener != null) {
            listener.onFolderItemInteraction();
        }
    }
}
