/*
 * Glide listener for call-button thumbnails that only observes. Both callbacks return false, so
 * Glide still puts the loaded bitmap into the ImageView and handles failures in its usual way.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class AM_CallButtonAdapter$1 implements RequestListener<Bitmap> {
    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
