/*
 * Decodes a contact photo from a content URI into a bitmap scaled down toward a target size, or
 * returns null. It opens the URI through the ContentResolver, reads only the image bounds, and
 * picks a sample size. It then decodes again from the same descriptor with that sample size, and
 * the finally block closes the descriptor.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ContactImageUtil {

    public static Bitmap loadContactPhotoThumbnail(Context ctx, String photoUri, int size) {
        AssetFileDescriptor afd = null;
        try {
            Uri thumbUri;
            thumbUri = Uri.parse(photoUri);
            afd = ctx.getContentResolver().openAssetFileDescriptor(thumbUri, "r");

            FileDescriptor fd = afd.getFileDescriptor();
            if (fd != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(fd, null, options);
                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                int sampleSize = 1;
                // Only images larger than size are subsampled, by the smaller of the two rounded
                // ratios: 2000x1500 with size 200 gives ratios 8 and 10, so 8.
                if (imageHeight > size || imageWidth > size) {
                    final int heightRatio = Math.round((float) imageHeight
                            / (float) size);
                    final int widthRatio = Math.round((float) imageWidth
                            / (float) size);
                    sampleSize = Math.min(heightRatio, widthRatio);
                }
                final float totalPixels = imageWidth * imageHeight;
                final float targetPixels = size * size * 2;
                // The sample size then grows until at most 2 * size * size pixels remain. For
                // 4000x250 with size 200, the start is 1 and the loop stops at 4, since 1,000,000
                // / 16 = 62,500 ≤ 80,000.
                while (totalPixels / (sampleSize * sampleSize) > targetPixels) {
                    sampleSize++;
                }
                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                return BitmapFactory.decodeFileDescriptor(fd, null, options);
            }
        } catch (FileNotFoundException e) {
        } finally {
            try {
                if (afd != null) {
                    afd.close();
                }
            } catch (IOException e) {
            }
        }
        return null;
    }
}
