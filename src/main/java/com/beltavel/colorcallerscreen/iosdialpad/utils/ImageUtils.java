/*
 * Its static initializer builds Glide request options with full disk caching when the class is
 * first loaded.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageUtils {
    static {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
