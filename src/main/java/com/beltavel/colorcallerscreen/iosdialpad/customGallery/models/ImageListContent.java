/*
 * A holder with no fields, passed to DragSelectRecyclerView.setImageListContent.
 */
package com.beltavel.colorcallerscreen.iosdialpad.customGallery.models;

import java.util.ArrayList;

public final class ImageListContent {
    public ImageListContent() {
        new ArrayList<>();
    }
}
