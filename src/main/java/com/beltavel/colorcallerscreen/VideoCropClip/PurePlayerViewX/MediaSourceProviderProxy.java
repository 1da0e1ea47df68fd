/*
 * Turns a path string into an ExoPlayer progressive media source. The string is either parsed as a
 * URI or treated as a local file path before it reaches the source factory.
 */
package com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX;

import android.net.Uri;
import android.text.TextUtils;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.gms.measurement.internal.zzdi;

import java.io.File;

public final class MediaSourceProviderProxy implements IMediaSourceProvider {
    public final zzdi mediaSourceProvider;

    public MediaSourceProviderProxy() {
        this.mediaSourceProvider = new zzdi();
    }

    /**
     * Builds a progressive source for a web, asset, content or file path; transfers are measured
     * by the shared BANDWIDTH_METER.
     */
    public MediaSource provide(String path) {
        // A new data source factory is built on each call from the application context, so a
        // caller does not have to supply a context.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(ICallApplication.applicationInstance).setTransferListener(BANDWIDTH_METER);
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uriParse(path)));
    }

    public static Uri uriParse(String str) {
        Uri fromFile = null;
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith("http")) {
                fromFile = Uri.parse(str);
            } else if (str.startsWith("asset:///")) {
                fromFile = Uri.parse(str);
            } else if (str.startsWith("content://")) {
                fromFile = Uri.parse(str);
            } else {
                fromFile = Uri.fromFile(new File(str));
            }
        }
        return fromFile;
    }
}
