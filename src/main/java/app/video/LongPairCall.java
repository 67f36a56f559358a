package app.video;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** selectAudioTrack: selects track trackIndex of audio group groupIndex of the player's current tracks. */
public final class LongPairCall implements Function1 {
    public final Long groupIndex;
    public final Long trackIndex;

    public LongPairCall(Long groupIndex, Long trackIndex) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public Object invoke(Object obj) {
        b1.C_2 player = (b1.C_2) ((VideoPlayer) obj).exoPlayer;
        // An index outside the groups or the group's tracks throws, and the call answers the error.
        T0.i0_2 group = (T0.i0_2) player.getCurrentTracks().a.get(groupIndex.intValue());
        // 1 is the audio track type
        if (group.b.c != 1) {
            throw new IllegalArgumentException("Track group " + groupIndex + " is not an audio group");
        }
        player.setTrackSelectionOverride(group.b, trackIndex.intValue());
        return Unit.INSTANCE;
    }
}
