/*
 * Keeps at most one SimpleExoPlayer in the player field. play releases the previous player before
 * it builds the next, and the other public methods act on whichever player is current, doing
 * nothing once it has been released. A caller starts media with one of the two call methods, then
 * pauses, resumes, mutes or frees it through the rest.
 */
package dalroRel;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * The one player of a list or full screen view. Starting another media releases the current one.
 */
public class CentraliseListExoPlayer {

    private SimpleExoPlayer player;

    private SimpleExoPlayer play(Context context, PlayerView playerView, Uri uri) {
        removeExoPlayer();
        // One bandwidth meter feeds both the adaptive track selector and the data source, so the
        // choice of track follows the throughput measured while loading.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        player = ExoPlayerFactory.newSimpleInstance(context,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        playerView.setPlayer(player);
        // The media is loaded as a single extractor-based source through the default data source
        // factory, which reads local and network URIs alike, with a user agent built from the
        // package name.
        player.prepare(new ExtractorMediaSource(uri, new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getPackageName()), bandwidthMeter), new DefaultExtractorsFactory(), null, null));
        // Playback begins on its own as soon as enough is buffered.
        player.setPlayWhenReady(true);
        return player;
    }

    /**
     * Streams uri into playerView; progressBar shows until the player is ready.
     */
    public void callExoPlayerFullViewWithoutDownload(Context context, PlayerView playerView, Uri uri, int position, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        play(context, playerView, uri).addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The bar shows only while buffering; the idle, ready and ended states all hide
                // it.
                progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void callExoPlayerAudio(Context context, PlayerView playerView, Uri uri, int position) {
        play(context, playerView, uri);
    }

    public void removeExoPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Pausing by clearing play-when-ready keeps the player and its position, so playerForeground
     * resumes where playback stopped.
     */
    public void playerBackground() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void playerForeground() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void setCurrentPlayerVolumeMin() {
        if (player != null) {
            player.setVolume(0f);
        }
    }

    public void setCurrentPlayerVolumeMax() {
        if (player != null) {
            player.setVolume(1f);
        }
    }
}
