package app.video;

import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** selectAudioTrack: selects track trackIndex of audio group groupIndex of the player's current tracks. */
public final class SelectAudioTrackCall implements Function1 {
    public final Long groupIndex;
    public final Long trackIndex;

    public SelectAudioTrackCall(Long groupIndex, Long trackIndex) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public Object invoke(Object videoPlayer) {
        ExoPlayerImpl player = (ExoPlayerImpl) ((VideoPlayer) videoPlayer).exoPlayer;
        // An index outside the groups or the group's tracks throws, and the call answers the error.
        Tracks.Group group = (Tracks.Group) player.getCurrentTracks().groups.get(groupIndex.intValue());
        // 1 is the audio track type
        if (group.mediaTrackGroup.type != 1) {
            throw new IllegalArgumentException("Track group " + groupIndex + " is not an audio group");
        }
        player.setTrackSelectionOverride(group.mediaTrackGroup, trackIndex.intValue());
        return Unit.INSTANCE;
    }
}
