package com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.collect.RegularImmutableMap;

public interface IMediaSourceProvider {
    /**
     * As an interface constant, this one meter is shared by every implementer.
     */
    DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter(null, RegularImmutableMap.EMPTY, 2000, Clock.DEFAULT, false);
}
