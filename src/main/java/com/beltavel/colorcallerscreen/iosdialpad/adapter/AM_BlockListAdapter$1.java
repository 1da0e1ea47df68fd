package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Glide request listener whose callbacks do nothing. Loading results are left to the placeholder
 * and error drawables set on the request.
 */
public final class AM_BlockListAdapter$1 implements RequestListener<Bitmap> {
    @Override
    public final void onLoadFailed(GlideException exception) {
    }

    @Override
    public final void onResourceReady$1(Object resource) {
    }
}
