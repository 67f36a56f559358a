package app.core2;

import androidx.media3.exoplayer.ExoPlayerImpl;

import kotlin.Unit;

import android.content.Context;

import app.core.PlayerEventChannel;
import app.video.VideoApi;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function0;

/**
 * Two callbacks of a platform-view player, by kind: 0 builds its player on the calling thread; 9
 * (run on dispose) removes its per-player API channels and its event channel.
 */
public final class PlayerCallback implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public PlayerCallback(Context context, D4.e asset) {
        this.kind = 0;
        this.first = context;
        this.second = asset;
    }

    public PlayerCallback(io.flutter.plugin.common.BinaryMessenger messenger, String playerId, int kind) {
        this.kind = kind;
        this.first = messenger;
        this.second = playerId;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 9:
                VideoApi.setUp((io.flutter.plugin.common.BinaryMessenger) this.first, null, (String) this.second);
                new EventChannel((io.flutter.plugin.common.BinaryMessenger) this.first, PlayerEventChannel.EVENTS + this.second).setStreamHandler(null);
                return Unit.INSTANCE;
            default:
                return new ExoPlayerImpl((Context) this.first, null);
        }
    }
}
