package app.video;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;

/**
 * Forwards player events to callback. onReady runs at most once per listener, on the first READY
 * state.
 */
public abstract class PlayerEventListener implements Player.Listener {
    public final ExoPlayer player;
    public final QueueItem callback;
    public boolean readyReported = false;

    public PlayerEventListener(ExoPlayer player, QueueItem callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override // Player.Listener
    public final void onIsPlayingChanged(boolean isPlaying) {
        this.callback.onIsPlayingChanged(isPlaying);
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
        this.callback.onError("Video player had error " + error);
    }

    @Override // Player.Listener
    public final void onTracksChanged(Tracks tracks) {
        // groupIndex counts every group, audio or not, so with a video group first and track 2 of
        // the next group selected the id is "1_2".
        q4.a_2 groups = tracks.groups.listIterator(0);
        int groupIndex = 0;
        String str;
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
                                str = groupIndex + "_" + trackIndex;
                                this.callback.onAudioTrackSelected(str);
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
        str = null;
        this.callback.onAudioTrackSelected(str);
    }

    @Override // Player.Listener
    public final void onPlaybackStateChanged(int state) {
        Delivery delivery;
        // States 1 to 4 map to IDLE, BUFFERING, READY and ENDED; any other code becomes UNKNOWN.
        // Every state is forwarded, repeats included.
        if (state == 1) {
            delivery = Delivery.IDLE;
        } else if (state == 2) {
            delivery = Delivery.BUFFERING;
        } else if (state == 3) {
            delivery = Delivery.READY;
            // readyReported never resets, so READY after later buffering does not call onReady
            // again.
            if (!this.readyReported) {
                this.readyReported = true;
                onReady();
            }
        } else if (state != 4) {
            delivery = Delivery.UNKNOWN;
        } else {
            delivery = Delivery.ENDED;
        }
        this.callback.onPlaybackStateChanged(delivery);
    }

    public abstract void onReady();
}
