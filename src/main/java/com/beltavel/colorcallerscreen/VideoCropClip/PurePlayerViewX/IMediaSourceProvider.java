/*
 * Holds one bandwidth meter shared by every implementer. It starts from the library's default
 * bitrate estimate and keeps that estimate when the network type changes.
 */
package com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public interface IMediaSourceProvider {
    DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter.Builder(null)
            .setInitialBitrateEstimate(DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE)
            .setResetOnNetworkTypeChange(false).build();
}
