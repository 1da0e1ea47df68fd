// Stand-in for the Facebook ad network's banner. There is no ad network: loadAd sends nothing.
package com.facebook.ads;

import android.content.Context;

public class AdView {
    public AdView(Context context, String placementId, AdSize adSize) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
    }

    public static final class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(AdListener listener) {
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }

    public static final class LoadConfig {
    }
}
