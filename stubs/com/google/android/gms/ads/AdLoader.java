// Stand-in for the mobile ads SDK's native ad loader. There is no ad server: no request is sent
// and the listeners are never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbjb;

public class AdLoader {
    public final Context zzb;
    // The loader's request channel; here the loader itself.
    public final AdLoader zzc = this;

    AdLoader(Context context) {
        this.zzb = context;
    }

    // Asks for count ads; nothing is sent.
    public void zzh(Object request, int count) throws RemoteException {
    }

    public static class Builder {
        private final Context context;
        // The builder's options channel; here the builder itself.
        public final Builder zzb = this;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        // Takes the native ad options; they are not needed, as nothing is loaded.
        public void zzo(zzbjb options) throws RemoteException {
        }

        public AdLoader build() {
            return new AdLoader(context);
        }
    }
}
