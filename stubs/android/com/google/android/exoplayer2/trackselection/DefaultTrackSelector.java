// Stand-in for ExoPlayer 2.8's DefaultTrackSelector: selects nothing, since the stand-in player decodes nothing.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
