/*
 * Glide bitmap transformation that blurs images with a stack blur. The input is shrunk to half
 * size and copied into a mutable bitmap. A horizontal pass over each row then fills separate
 * channel arrays, and a vertical pass over each column writes the results back into the pixel
 * buffer. Each pass slides a triangular window of radius 50 using running sums and a circular
 * stack, so the work per pixel does not grow with the radius. The output keeps the half size
 * whatever outWidth and outHeight request. The cache key holds only the class name, because the
 * blur has no parameters.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.lang.reflect.Array;
import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransformation {

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return fastblur(toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(Key.CHARSET));
    }

    // Stack blur with radius 50 on a half-size copy of the bitmap
    public static Bitmap fastblur(Bitmap sentBitmap) {
        float scale = 0.5f;
        int width = Math.round(((float) sentBitmap.getWidth()) * scale);
        int height = Math.round(((float) sentBitmap.getHeight()) * scale);
        // Math.round sets the half size: for example, 401x300 becomes 201x150.
        sentBitmap = Bitmap.createScaledBitmap(sentBitmap, width, height, false);
        int radius = 50;
        // The copy is made mutable because setPixels at the end needs a mutable bitmap.
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[(w * h)];
        Log.e("pix", w + " " + h + " " + pix.length);
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        int div = radius + radius + 1;
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int[] vmin = new int[Math.max(w, h)];
        // The weights r1 - |i| run from 1 up to 51 and back down, and they sum to 2601. The table
        // covers weighted sums up to 255 * 2601, so dv[sum] is the weighted average: a flat
        // channel of 200 gives 520200, which maps back to 200.
        int[] dv = new int[665856];
        for (int i = 0; i < 665856; i++) {
            dv[i] = i / 2601;
        }
        // A circular buffer of div RGB triples holding the current window. stackpointer marks the
        // slot at the window's centre.
        int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        int[] sir;

        for (int y = 0; y < h; y++) {
            int sum_g = 0;
            int sum_b = 0;
            int sum_r = 0;
            int gsum = 0;
            int bsum = 0;
            int rsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            for (int i = -radius; i <= radius; i++) {
                // The column is clamped to [0, wm], so edge pixels repeat to fill the window. The
                // masks and shifts split the ARGB int into red, green and blue.
                int p = pix[Math.min(wm, Math.max(i, 0)) + yi];
                sir = stack[i + radius];
                sir[0] = (p & 16711680) >> 16;
                sir[1] = (p & 65280) >> 8;
                sir[2] = p & 255;
                int rbs = r1 - Math.abs(i);
                sum_r += sir[0] * rbs;
                sum_g += sir[1] * rbs;
                sum_b += sir[2] * rbs;
                // rsum holds the right half of the window, and rinsum holds the left half
                // including the centre. Together they let the weighted sum shift by one pixel in
                // constant time.
                if (i > 0) {
                    rsum += sir[0];
                    gsum += sir[1];
                    bsum += sir[2];
                } else {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                r[yi] = dv[sum_r];
                g[yi] = dv[sum_g];
                b[yi] = dv[sum_b];
                // Moving right lowers every left-half weight by one. The oldest slot leaves rinsum
                // and is reused for the incoming pixel, which joins rsum before rsum is added
                // back.
                sum_r -= rinsum;
                sum_g -= ginsum;
                sum_b -= binsum;
                sir = stack[((stackpointer - radius) + div) % div];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                if (y == 0) {
                    // Every row has the same width, so these clamped incoming columns are computed
                    // on row 0 and reused: with w = 10, x = 5 gives min(56, 9) = 9.
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                int p2 = pix[yw + vmin[x]];
                sir[0] = (p2 & 16711680) >> 16;
                sir[1] = (p2 & 65280) >> 8;
                sir[2] = p2 & 255;
                rsum += sir[0];
                gsum += sir[1];
                bsum += sir[2];
                sum_r += rsum;
                sum_g += gsum;
                sum_b += bsum;
                stackpointer = (stackpointer + 1) % div;
                // The slot that is now the centre moves from the right-half sum to the left-half
                // sum.
                sir = stack[stackpointer % div];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum -= sir[0];
                gsum -= sir[1];
                bsum -= sir[2];
                yi++;
            }
            yw += w;
        }
        // The vertical pass reads the channel arrays produced by the horizontal pass and writes
        // its averages into pix.
        for (int yi2 = 0; yi2 < w; yi2++) {
            int sum_g = 0;
            int sum_b = 0;
            int sum_r = 0;
            int gsum = 0;
            int bsum = 0;
            int rsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // yp starts radius rows above the column. The Math.max clamp and the i < hm guard make
            // the row index equal to i clamped to [0, hm]: with hm = 2, i = -1 reads row 0 and i =
            // 3 reads row 2.
            int yp = (-radius) * w;
            for (int i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + yi2;
                sir = stack[i + radius];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];
                int rbs = r1 - Math.abs(i);
                sum_r += r[yi] * rbs;
                sum_g += g[yi] * rbs;
                sum_b += b[yi] * rbs;
                if (i > 0) {
                    rsum += sir[0];
                    gsum += sir[1];
                    bsum += sir[2];
                } else {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                }
                if (i < hm) {
                    yp += w;
                }
            }
            yi = yi2;
            int stackpointer = radius;
            for (int y2 = 0; y2 < h; y2++) {
                // The top-byte mask keeps each pixel's original alpha and replaces only the RGB
                // channels.
                pix[yi] = (((-16777216 & pix[yi]) | (dv[sum_r] << 16)) | (dv[sum_g] << 8)) | dv[sum_b];
                sum_r -= rinsum;
                sum_g -= ginsum;
                sum_b -= binsum;
                sir = stack[((stackpointer - radius) + div) % div];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                if (yi2 == 0) {
                    // vmin is reused here and now holds the pixel offset (row times w) of the
                    // incoming row. It is filled on column 0 and has room for it, because it was
                    // sized to max(w, h).
                    vmin[y2] = Math.min(y2 + r1, hm) * w;
                }
                int p = yi2 + vmin[y2];
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];
                rsum += sir[0];
                gsum += sir[1];
                bsum += sir[2];
                sum_r += rsum;
                sum_g += gsum;
                sum_b += bsum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum -= sir[0];
                gsum -= sir[1];
                bsum -= sir[2];
                yi += w;
            }
        }
        Log.e("pix", w + " " + h + " " + pix.length);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
