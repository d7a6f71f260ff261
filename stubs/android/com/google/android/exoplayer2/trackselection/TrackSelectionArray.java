// Stand-in for ExoPlayer 2.8's TrackSelectionArray: only the type named by Player.EventListener.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    private TrackSelectionArray() {
    }
}
