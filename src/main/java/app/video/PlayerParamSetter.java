package app.video;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayerImpl;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * kind selects the setting: 0 wraps value in PlaybackParameters and passes it to setPlaybackParameters, every other kind takes
 * the volume path below.
 */
public final class PlayerParamSetter implements Function1 {
    public final int kind;
    public final double value;

    public PlayerParamSetter(double value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object player) {
        switch (this.kind) {
            case 0:
                // The argument must be a VideoPlayer whose exoPlayer is an ExoPlayerImpl; anything else
                // fails the cast.
                VideoPlayer holder = (VideoPlayer) player;
                Intrinsics.checkNotNullParameter(holder, "it");
                ((ExoPlayerImpl) holder.exoPlayer).setPlaybackParameters(new PlaybackParameters((float) this.value));
                return Unit.INSTANCE;
            default:
                VideoPlayer volumeHolder = (VideoPlayer) player;
                Intrinsics.checkNotNullParameter(volumeHolder, "it");
                // volume is clamped to [0, 1]
                ((ExoPlayerImpl) volumeHolder.exoPlayer).setVolume((float) Math.max(0.0d, Math.min(1.0d, this.value)));
                return Unit.INSTANCE;
        }
    }
}
