/*
 * Holds all folders in an untyped list and map, plus the current selection as both an index and an
 * item, which callers set independently.
 */
package com.beltavel.colorcallerscreen.iosdialpad.customGallery.models;

import java.util.ArrayList;
import java.util.HashMap;

public final class FolderListContent {

    public final ArrayList FOLDERS;
    public final HashMap FOLDERS_MAP;
    public int selectedFolderIndex;
    public FolderItem selectedFolder;

    public FolderListContent() {
        this.FOLDERS = new ArrayList();
        this.FOLDERS_MAP = new HashMap();
    }

}
