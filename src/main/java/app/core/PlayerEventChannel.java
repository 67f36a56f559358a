package app.core;

import android.os.Handler;
import android.os.Looper;

import app.video.AudioTrackChangedEvent;
import app.video.Delivery;
import app.video.InitializationEvent;
import app.video.IsPlayingStateEvent;
import app.video.PlaybackStateChangeEvent;
import app.video.QueueItem;

import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * A player's event channel, dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.<id>.
 * Events arrive on the player's thread and reach Dart from the main thread; those sent before Dart
 * listens are kept and delivered when it does.
 */
public final class PlayerEventChannel implements QueueItem, EventChannel.StreamHandler {
    /** The name of a player's event channel, less its id. */
    public static final String EVENTS = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Consumer<EventChannel.EventSink>> pending = new ArrayList<>();
    private EventChannel.EventSink sink;

    public static PlayerEventChannel create(io.flutter.plugin.common.BinaryMessenger messenger, String id) {
        PlayerEventChannel events = new PlayerEventChannel();
        new EventChannel(messenger, EVENTS + id).setStreamHandler(events);
        return events;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        sink = events;
        for (Consumer<EventChannel.EventSink> event : pending) {
            event.accept(events);
        }
        pending.clear();
    }

    @Override
    public void onCancel(Object arguments) {
        sink = null;
    }

    private void send(Consumer<EventChannel.EventSink> event) {
        mainHandler.post(() -> {
            if (sink != null) {
                event.accept(sink);
            } else {
                pending.add(event);
            }
        });
    }

    @Override
    public void onInitialized(int width, int height, long duration, int rotationCorrection) {
        send(out -> out.success(new InitializationEvent(duration, width, height, rotationCorrection)));
    }

    @Override
    public void onPlaybackStateChanged(Delivery state) {
        send(out -> out.success(new PlaybackStateChangeEvent(state)));
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        send(out -> out.success(new IsPlayingStateEvent(isPlaying)));
    }

    @Override
    public void onAudioTrackSelected(String trackId) {
        send(out -> out.success(new AudioTrackChangedEvent(trackId)));
    }

    @Override
    public void onError(String message) {
        send(out -> out.error("VideoError", message, null));
    }
}
