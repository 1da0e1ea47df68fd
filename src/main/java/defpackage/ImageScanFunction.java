/*
 * RxJava function that scans the device's image store and fills the selector activity's shared
 * folder list as it scans. The function builds no result from its input; it reads every image row,
 * newest first, and skips rows whose file is gone from disk. Each image kept is added to an
 * all-images folder and to a folder for its parent directory. Each image found also posts a
 * MultiCaseRunnable to the UI thread, which loads the all-images list into the adapter while the
 * adapter is still empty. The folders reach the activity only through its folderListContent; the
 * returned observable is empty.
 */
package defpackage;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.ImagesSelectorActivity;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.models.FolderItem;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.models.FolderListContent;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.models.ImageItem;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class ImageScanFunction implements Function {
    public final ImagesSelectorActivity activity;

    public ImageScanFunction(ImagesSelectorActivity imagesSelectorActivity) {
        this.activity = imagesSelectorActivity;
    }

    public final Object apply(Object value) throws Throwable {
        FolderItem folderItem2;
        String input = (String) value;
        ImagesSelectorActivity imagesSelectorActivity = this.activity;
        imagesSelectorActivity.getClass();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // "date_added DESC" orders the rows newest first, so the first image in each folder is its
        // newest; null is returned when the query cannot run, and then the scan is skipped.
        Cursor cursor = imagesSelectorActivity.getContentResolver().query(uri, imagesSelectorActivity.projections, null, null, "date_added DESC");
        if (cursor != null) {
            try {
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once, before the loop, and reused for every row.
                int columnIndex = cursor.getColumnIndex("_id");
                int columnIndex2 = cursor.getColumnIndex("_data");
                int columnIndex3 = cursor.getColumnIndex("_display_name");
                int columnIndex4 = cursor.getColumnIndex("date_added");
                // Folder that collects every image; created together with the first folder
                FolderItem allImagesFolder = null;
                do {
                    String num = Integer.toString(cursor.getInt(columnIndex));
                    String string = cursor.getString(columnIndex2);
                    // The row id becomes a path segment, so id 42 gives the external images
                    // content URI with "/42" appended.
                    String imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + num).toString();
                    String string2 = cursor.getString(columnIndex3);
                    long dateAdded = cursor.getLong(columnIndex4);
                    File file = new File(string);
                    // Rows whose file has been deleted from disk are dropped, even though the
                    // media store still lists them.
                    if (file.exists()) {
                        ImageItem imageItem = new ImageItem(string2, imageUri, dateAdded);
                        // The all-images folder is created only when FOLDERS is empty at the first
                        // kept image, which makes it index 0, the selected folder; if FOLDERS
                        // already held entries, allImagesFolder stays null and images go only into
                        // their directory folders.
                        if (imagesSelectorActivity.folderListContent.FOLDERS.size() == 0) {
                            imagesSelectorActivity.folderListContent.selectedFolderIndex = 0;
                            String string3 = imagesSelectorActivity.getString(R.string.all_images);
                            String string4 = imagesSelectorActivity.getString(R.string.all_images);
                            allImagesFolder = new FolderItem(string3, string4, imageUri);
                            FolderListContent folderListContent = imagesSelectorActivity.folderListContent;
                            folderListContent.FOLDERS.add(allImagesFolder);
                            // It is also stored in the map under its display string, so a
                            // directory lookup could match it only if a parent path were that same
                            // string.
                            folderListContent.FOLDERS_MAP.put(allImagesFolder.path, allImagesFolder);
                        }
                        if (allImagesFolder != null) {
                            allImagesFolder.mImages.add(imageItem);
                        }
                        File parentFile = new File(string).getParentFile();
                        String folderPath = parentFile.getAbsolutePath();
                        HashMap hashMap = imagesSelectorActivity.folderListContent.FOLDERS_MAP;
                        // Directory folders are keyed by absolute path, so images in the same
                        // directory share one FolderItem and it is created once.
                        if (hashMap.containsKey(folderPath)) {
                            folderItem2 = (FolderItem) hashMap.get(folderPath);
                        } else {
                            folderItem2 = null;
                        }
                        if (folderItem2 == null) {
                            String folderName = "";
                            // The folder name is the last path part:
                            // "/storage/emulated/0/DCIM/Camera" splits on "/" into parts ending in
                            // "Camera"; an empty path keeps the name "".
                            if (folderPath != null && folderPath.length() != 0) {
                                String[] split = folderPath.split("/");
                                if (split.length > 0) {
                                    folderName = split[split.length - 1];
                                }
                            }
                            // A new folder is created with the URI of the image that first reached
                            // it, which under the newest-first order is its newest image.
                            folderItem2 = new FolderItem(folderName, folderPath, imageUri);
                            FolderListContent folderListContent2 = imagesSelectorActivity.folderListContent;
                            folderListContent2.FOLDERS.add(folderItem2);
                            folderListContent2.FOLDERS_MAP.put(folderItem2.path, folderItem2);
                        }
                        folderItem2.mImages.add(imageItem);
                        // This is posted once per image kept, not once per scan, so the adapter
                        // can fill as soon as the first image is found.
                        imagesSelectorActivity.runOnUiThread(new MultiCaseRunnable(0, imagesSelectorActivity, allImagesFolder));
                    }
                } while (cursor.moveToNext());
            }
            } finally {
                // The finally block closes the cursor even when a row or a file check throws.
                cursor.close();
            }
        }
        return new ObservableFromIterable(new ArrayList());
    }
}
