/*
 * Click handler for an image in the custom gallery that checks the picked image is readable before
 * returning it. It opens the item's path as a content URI through the ImagesSelectorActivity held
 * as the adapter's callback and decodes only the bitmap bounds. It then either shows an "Image is
 * corrupted" toast or returns the path as the selector_results result extra and finishes the
 * activity.
 */
package defpackage;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Toast;

import com.beltavel.colorcallerscreen.iosdialpad.customGallery.ImageRecyclerViewAdapter;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.ImagesSelectorActivity;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.models.ImageItem;

import java.io.FileDescriptor;

public final class ImageSelectClickListener implements View.OnClickListener {
    public final ImageRecyclerViewAdapter adapter;
    public final ImageItem imageItem;

    public ImageSelectClickListener(ImageRecyclerViewAdapter imageRecyclerViewAdapter, ImageItem imageItem) {
        this.adapter = imageRecyclerViewAdapter;
        this.imageItem = imageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageRecyclerViewAdapter imageRecyclerViewAdapter = this.adapter;
        imageRecyclerViewAdapter.getClass();
        String path = this.imageItem.path;
        // The cast assumes the adapter's callback is an ImagesSelectorActivity; any other callback
        // type throws ClassCastException.
        ImagesSelectorActivity imagesSelectorActivity = (ImagesSelectorActivity) imageRecyclerViewAdapter.mCallback;
        imagesSelectorActivity.getClass();
        Uri uri = Uri.parse(path);
        boolean corrupted = true;
        // try-with-resources closes the descriptor. Any exception, including failing to open the
        // URI, leaves corrupted true.
        try (ParcelFileDescriptor parcelFileDescriptor = imagesSelectorActivity.getContentResolver().openFileDescriptor(uri, "r")) {
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the dimensions are decoded, with no pixel memory allocated. A failed decode
            // leaves outWidth and outHeight non-positive, so the check below rejects it.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            int outHeight = options.outHeight;
            // The image is readable only if its bounds could be decoded
            if (options.outWidth > 0 && outHeight > 0) {
                corrupted = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (corrupted) {
            Toast.makeText(imagesSelectorActivity, "Image is corrupted", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("selector_results", path);
            intent.putExtra("isArray", false);
            // -1 is Activity.RESULT_OK. isArray is false because a single path string is returned.
            imagesSelectorActivity.setResult(-1, intent);
            imagesSelectorActivity.finish();
        }
    }
}
