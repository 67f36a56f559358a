package app.video;

import kotlin.Unit;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayerImpl;

import kotlin.jvm.functions.Function1;

/** setLooping: a looping player repeats its item, otherwise it stops at the end. */
public final class SetLoopingCall implements Function1 {
    public final Boolean looping;

    public SetLoopingCall(Boolean looping) {
        this.looping = looping;
    }

    @Override
    public Object invoke(Object player) {
        ((ExoPlayerImpl) ((VideoPlayer) player).exoPlayer).setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        return Unit.INSTANCE;
    }
}
