package app.video;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;

/**
 * Forwards player events to callbacks. onReady runs at most once per listener, on the first READY
 * state.
 */
public abstract class PlayerEventListener implements Player.Listener {
    public final ExoPlayer player;
    public final VideoPlayerCallbacks callbacks;
    public boolean readyReported = false;

    public PlayerEventListener(ExoPlayer player, VideoPlayerCallbacks callbacks) {
        this.player = player;
        this.callbacks = callbacks;
    }

    @Override // Player.Listener
    public final void onIsPlayingChanged(boolean isPlaying) {
        this.callbacks.onIsPlayingChanged(isPlaying);
    }

    @Override // Player.Listener
    public final void onPlayerError(PlaybackException error) {
        // error code 1002: restart from the default position of the current item
        if (error.errorCode == 1002) {
            ExoPlayer player = this.player;
            ExoPlayerImpl basePlayer = (ExoPlayerImpl) player;
            basePlayer.seekTo(basePlayer.getCurrentMediaItemIndex(), -9223372036854775807L, false);
            ((ExoPlayerImpl) player).prepare();
            return;
        }
        // Any other error code is only reported as text; no recovery is tried.
        this.callbacks.onError("Video player had error " + error);
    }

    @Override // Player.Listener
    public final void onTracksChanged(Tracks tracks) {
        // groupIndex counts every group, audio or not, so with a video group first and track 2 of
        // the next group selected the id is "1_2".
        q4.a_2 groups = tracks.groups.listIterator(0);
        int groupIndex = 0;
        String trackId;
        while (groups.hasNext()) {
            Tracks.Group group = (Tracks.Group) groups.next();
            TrackGroup trackGroup = group.mediaTrackGroup;
            boolean[] selected = group.trackSelected;
            // audio track group
            if (trackGroup.type == 1) {
                // This loop only checks whether any track in the group is selected; the inner loop
                // then picks the first selected index below group.length.
                int length = selected.length;
                for (int i = 0; i < length; i++) {
                    if (selected[i]) {
                        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                            if (selected[trackIndex]) {
                                trackId = groupIndex + "_" + trackIndex;
                                this.callbacks.onAudioTrackSelected(trackId);
                                return;
                            }
                        }
                        // No selected index below group.length: this group is skipped and the search
                        // goes on.
                        break;
                    }
                }
            }
            groupIndex++;
        }
        // Reached when no audio group has a selected track; null is reported.
        trackId = null;
        this.callbacks.onAudioTrackSelected(trackId);
    }

    @Override // Player.Listener
    public final void onPlaybackStateChanged(int state) {
        PlatformPlaybackState playbackState;
        // States 1 to 4 map to IDLE, BUFFERING, READY and ENDED; any other code becomes UNKNOWN.
        // Every state is forwarded, repeats included.
        if (state == 1) {
            playbackState = PlatformPlaybackState.IDLE;
        } else if (state == 2) {
            playbackState = PlatformPlaybackState.BUFFERING;
        } else if (state == 3) {
            playbackState = PlatformPlaybackState.READY;
            // readyReported never resets, so READY after later buffering does not call onReady
            // again.
            if (!this.readyReported) {
                this.readyReported = true;
                onReady();
            }
        } else if (state != 4) {
            playbackState = PlatformPlaybackState.UNKNOWN;
        } else {
            playbackState = PlatformPlaybackState.ENDED;
        }
        this.callbacks.onPlaybackStateChanged(playbackState);
    }

    public abstract void onReady();
}
