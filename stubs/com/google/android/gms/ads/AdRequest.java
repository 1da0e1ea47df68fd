// Stand-in for the mobile ads SDK's ad request. No request is ever sent.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzdx;

public class AdRequest {
    public final zzdx zza;

    public AdRequest(Builder builder) {
        this.zza = new zzdx(builder.zza);
    }

    public static class Builder extends AbstractAdRequestBuilder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
