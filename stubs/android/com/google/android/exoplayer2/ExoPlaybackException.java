// Stand-in for ExoPlayer 2.8's ExoPlaybackException: the error type a Player.EventListener receives; this player raises none.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    private ExoPlaybackException() {
    }
}
