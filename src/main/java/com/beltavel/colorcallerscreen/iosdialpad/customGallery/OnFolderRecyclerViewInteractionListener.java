package com.beltavel.colorcallerscreen.iosdialpad.customGallery;

/**
 * Told when the user picks another folder in the folder list.
 */
public interface OnFolderRecyclerViewInteractionListener {
    void onFolderItemInteraction();
}
