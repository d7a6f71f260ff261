// Stand-in for ExoPlayer 2.8's SimpleExoPlayer: decodes nothing, keeps its state and reports state changes to its listeners on the main looper.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * prepare moves IDLE to BUFFERING to READY; no media is played, so the state never reaches ENDED.
 * After release nothing more is reported.
 */
public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        if (released) {
            return;
        }
        setState(STATE_BUFFERING);
        setState(STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        reportState();
    }

    /**
     * Ignored in this stub, unlike ExoPlayer, which scales audio output by the volume.
     */
    public void setVolume(float volume) {
    }

    /**
     * No position is kept or changed, unlike ExoPlayer, which moves playback to positionMs; only
     * onSeekProcessed is posted.
     */
    public void seekTo(long positionMs) {
        if (released) {
            return;
        }
        handler.post(() -> {
            if (!released) {
                for (EventListener listener : listeners) {
                    listener.onSeekProcessed();
                }
            }
        });
    }

    public void stop() {
        if (!released) {
            setState(STATE_IDLE);
        }
    }

    public void release() {
        released = true;
        playbackState = STATE_IDLE;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            reportState();
        }
    }

    private void reportState() {
        final boolean ready = playWhenReady;
        final int state = playbackState;
        handler.post(() -> {
            if (!released) {
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(ready, state);
                }
            }
        });
    }
}
