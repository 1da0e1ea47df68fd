/*
 * Loads an image file into an ImageView as a center-cropped bitmap, falling back to the no_image
 * drawable when loading fails.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.beltavel.colorcallerscreen.R;

import java.io.File;

public final class GlideUtils {
    /**
     * The cache signature is the file's last-modified time, so rewriting the file at the same path
     * gives a new key and a fresh decode. RESOURCE caching stores the transformed result on disk.
     */
    public static void loadImageWithCenterCrop(ImageView imageView, String filePath) {
        // Returning false from both callbacks leaves Glide's normal handling in place, so the
        // target still receives the bitmap or the error drawable.
        Glide.with(imageView.getContext()).asBitmap().load(filePath).thumbnail().centerCrop().listener(new RequestListener<Bitmap>() {
            @Override
            public final boolean onLoadFailed(final GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                Bitmap bitmap = (Bitmap) resource;
                return false;
            }

        }).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.drawable.no_image).signature(new ObjectKey(String.valueOf(new File(filePath).lastModified())))).into(imageView);
    }
}
