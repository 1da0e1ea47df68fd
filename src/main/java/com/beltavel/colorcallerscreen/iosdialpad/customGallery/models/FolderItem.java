/*
 * Describes one image folder by name, path and cover image path, and owns a list of its ImageItem
 * entries that starts empty. Callers add images to the list directly, and toString reports only
 * the list's current size.
 */
package com.beltavel.colorcallerscreen.iosdialpad.customGallery.models;

import java.util.ArrayList;

public final class FolderItem {

    public final String path;
    public final String name;
    public final String coverImagePath;
    public final ArrayList<ImageItem> mImages = new ArrayList<>();

    public FolderItem(String name, String path, String coverImagePath) {

        this.name = name;
        this.path = path;
        this.coverImagePath = coverImagePath;
    }

    @Override
    public String toString() {
        return "FolderItem{" +
                "coverImagePath='" + coverImagePath + '\'' +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", numOfImages=" + mImages.size() +
                '}';
    }
}
