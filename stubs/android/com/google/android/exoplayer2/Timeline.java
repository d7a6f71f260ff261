// Stand-in for ExoPlayer 2.8's Timeline: only the type named by Player.EventListener.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
