// Stand-in for ExoPlayer 2.8's DefaultDataSourceFactory: passed to ExtractorMediaSource; opens no data source.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter listener) {
    }
}
