package app.channel;

import androidx.media3.exoplayer.ExoPlayerImpl;

import kotlin.Unit;

import app.video.VideoPlayer;

import kotlin.jvm.functions.Function1;

/** Kind 1 (the only one the tree creates), seekTo: moves the player to value ms. */
public final class SeekToCall implements Function1 {
    public final long value;
    public final int kind;

    public SeekToCall(long value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        ((ExoPlayerImpl) ((VideoPlayer) obj).exoPlayer).seekTo(this.value);
        return Unit.INSTANCE;
    }
}
