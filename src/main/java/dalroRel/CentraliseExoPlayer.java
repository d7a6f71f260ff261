/*
 * Plays one media URI at a time in a supplied player view. ExoPlayer releases any earlier player,
 * builds a new SimpleExoPlayer with adaptive track selection, prepares an extractor source for the
 * URI and starts playback at once. A listener seeks back to the start when playback ends and logs
 * player errors. releasePlayer hides the view and frees the player. Both methods share the player
 * and view fields, so each ExoPlayer call replaces what the previous one set up.
 */
package dalroRel;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class CentraliseExoPlayer {

    private SimpleExoPlayer player;
    private SimpleExoPlayerView simpleExoPlayerView;

    /**
     * volume goes to setVolume, whose scale runs from 0 to 1, so 0 mutes and 1 is full volume.
     */
    public void ExoPlayer(Context context, SimpleExoPlayerView exoPlayerView, Uri uri, int volume)
            throws Exception {

        // Frees the decoder and buffers of the player from an earlier call before the field is
        // overwritten.
        if (player != null) {
            player.release();
        }
        simpleExoPlayerView = exoPlayerView;
        // One bandwidth meter feeds both the adaptive track selector and the data source, so the
        // measured download speed guides which track is chosen.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        exoPlayerView.setPlayer(player);
        // Playback does not keep the screen awake, so the device may dim or lock while media
        // plays.
        exoPlayerView.setKeepScreenOn(false);
        // The user agent is built from a fixed app name and the installed app version.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "Trajilis"), bandwidthMeter);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The two nulls are the event handler and listener, so load events from this source are
        // not reported anywhere.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(uri,
                dataSourceFactory, extractorsFactory, null, null);
        player.prepare(videoSource);
        exoPlayerView.requestFocus();
        // Playback begins as soon as enough data is buffered, with no separate play call.
        player.setPlayWhenReady(true);
        player.setVolume(volume);
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        break;
                    case Player.STATE_ENDED:
                        // Because playWhenReady is still true, seeking to 0 at the end restarts
                        // playback, so the media loops until it is released.
                        player.seekTo(0);
                        break;
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_READY:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

                // Errors are only logged; the player is not released or retried.
                Log.e("PlayerError", "PlayerError" + error);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    /**
     * Does nothing if ExoPlayer was never called; otherwise hides the view, then stops and
     * releases the player.
     */
    public void releasePlayer()  throws Exception{
        if (player != null) {
            simpleExoPlayerView.setVisibility(View.GONE);
            player.stop();
            player.release();
        }
    }
}
