// Stand-in for ExoPlayer 2.8's PlaybackParameters: only the type named by Player.EventListener.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    private PlaybackParameters() {
    }
}
