package com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzdi;

import java.io.File;

public final class MediaSourceProviderProxy implements IMediaSourceProvider {
    public final zzdi mediaSourceProvider;

    public MediaSourceProviderProxy() {
        this.mediaSourceProvider = new zzdi();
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
