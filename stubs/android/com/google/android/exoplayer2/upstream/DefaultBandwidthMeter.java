// Stand-in for ExoPlayer 2.8's DefaultBandwidthMeter: measures nothing, shared by the track selection and the data source.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
