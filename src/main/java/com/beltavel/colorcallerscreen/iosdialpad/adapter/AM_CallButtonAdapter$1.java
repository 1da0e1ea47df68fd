package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Glide request listener whose callbacks do nothing, so load results do not affect the row.
 */
public final class AM_CallButtonAdapter$1 implements RequestListener<Bitmap> {
    @Override
    public final void onLoadFailed(GlideException exception) {
    }

    @Override
    public final void onResourceReady$1(Object resource) {
    }
}
