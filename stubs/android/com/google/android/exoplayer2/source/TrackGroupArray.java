// Stand-in for ExoPlayer 2.8's TrackGroupArray: only the type named by Player.EventListener.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    private TrackGroupArray() {
    }
}
