/*
 * Drives the video player plugin through the same message channels Dart uses, against a clip that
 * exists only as Robolectric shadow metadata. setUp registers duration, size and extractor tracks
 * for an empty temp file, so the player sees a 5 s 640x360 video with two audio tracks. The
 * helpers send pigeon messages and unwrap the first element of the reply list, or poll a player's
 * event channel while pumping the main looper. They also reach the plugin's private owner by
 * reflection, either to read ExoPlayer state on its own looper or to block the shared player
 * thread with a latch. That latch is how the tests queue a call behind a dispose or reset and
 * control which one is answered first.
 */
package app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayerImpl;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** The video player as Dart drives it: the host API, each player's API and its event channel. */
@RunWith(RobolectricTestRunner.class)
public final class VideoPlayerTest {
    /**
     * Host calls append the method name to this prefix, e.g. HOST + "dispose".
     */
    private static final String HOST = "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.";
    /**
     * Per-player channels append the method and the player id, e.g. PLAYER + "play." + 1.
     */
    private static final String PLAYER = "dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.";
    /**
     * A player's event channel is this prefix plus its player id.
     */
    private static final String EVENTS = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.";

    /**
     * A fresh harness per test, so player ids start again at 1 in every test.
     */
    private AppHarness app;
    /**
     * The file behind this URI stays empty; only the shadows registered in setUp give it content.
     */
    private String clip;

    /** A 5 s, 640x360 file with a video track and two audio tracks (English selected first). */
    @Before
    public void setUp() throws Exception {
        app = AppHarness.start();
        File file = File.createTempFile("clip", ".mp4");
        clip = "file://" + file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        // The video track is added first, so it becomes group 0, and the audio tracks become
        // groups 1 and 2.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), MediaFormat.createVideoFormat("video/avc", 640, 360), new byte[0]);
        // English is added before German, which is why getAudioTracks later expects "en" at group
        // 1 and selected.
        for (String language : new String[] {"en", "de"}) {
            MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2);
            audio.setString("language", language);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), audio, new byte[0]);
        }
    }

    /**
     * Wraps the varargs into a list as pigeon expects and blocks through AppHarness.await, which
     * pumps the main looper for up to 10 s.
     */
    private DartSide.Reply send(String channel, Object... args) {
        return AppHarness.await(app.dart().send(channel, Arrays.asList(args)));
    }

    /**
     * The reply's first element is the ids pair; a fresh harness answers the first create with
     * player 1 and texture 0.
     */
    private TexturePlayerIds create(String uri) {
        DartSide.Reply reply = send(HOST + "createForTextureView", new CreationOptions(uri, null, Map.of(), null));
        return (TexturePlayerIds) ((List<?>) reply.value()).get(0);
    }

    /**
     * A successful reply is a one-element list; for a refused call the tests read that element as
     * the exception's class name, e.g. "IllegalStateException".
     */
    private static Object value(DartSide.Reply reply) {
        return ((List<?>) reply.value()).get(0);
    }

    /**
     * Polls every 5 ms for up to 10 s, idling the main looper each time so queued events reach the
     * listener. An error event is compared by its error code and any other event by its value, so
     * "VideoError" matches an error, and an InitializationEvent matches by equality. On timeout it
     * fails, listing every event received.
     */
    private static void waitFor(DartSide.Events events, Object event) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            AppHarness.idle();
            if (events.events().stream().anyMatch(e -> event.equals(e.kind() == DartSide.Reply.Kind.ERROR ? e.errorCode() : e.value()))) {
                return;
            }
        }
        throw new AssertionError("no " + event + " in " + events.events());
    }

    /**
     * Reads the plugin's private owner field by reflection from the plugin instance registered on
     * the activity's engine.
     */
    private VideoOwner owner() throws Exception {
        Field field = VideoPlayerPlugin.class.getDeclaredField("owner");
        field.setAccessible(true);
        return (VideoOwner) field.get(app.activity.getFlutterEngine().getPlugins().get(VideoPlayerPlugin.class));
    }

    /** Reads the player's state on its own thread. */
    private <T> T onPlayer(long id, Function<ExoPlayerImpl, T> read) throws Exception {
        // Looks the player up by id in the owner's sessions.
        ExoPlayerImpl player = (ExoPlayerImpl) owner().sessions.get(id).player;
        // ExoPlayer state must be read on the player's application looper, so the read runs there
        // and this thread waits up to 10 s; an exception from the read surfaces from get, wrapped.
        FutureTask<T> task = new FutureTask<>(() -> read.apply(player));
        new Handler(player.getApplicationLooper()).post(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /** Holds the players' thread until the returned latch is counted down. */
    private CountDownLatch holdPlayerThread() throws Exception {
        // Anything posted to threadHandler after this blocking task waits until the caller counts
        // the latch down.
        CountDownLatch gate = new CountDownLatch(1);
        owner().threadHandler.post(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        return gate;
    }

    @Test
    public void filePlayerReportsItsDurationAndSize() throws Exception {
        TexturePlayerIds ids = create(clip);
        // A fresh harness answers the first create with player 1 and texture 0.
        assertEquals(new TexturePlayerIds(1, 0), ids);
        // 5000 ms, 640 and 360 are the values registered in setUp.
        waitFor(app.dart().listen(EVENTS + ids.getPlayerId(), null), new InitializationEvent(5000, 640, 360, 0));
    }

    @Test
    public void assetPlayerOpensTheAssetOfItsLookupKey() throws Exception {
        // An asset named "clip.mp4" in package "media" maps to a key under
        // flutter_assets/packages/media/.
        Object key = value(send(HOST + "getLookupKeyForAsset", "clip.mp4", "media"));
        assertEquals("flutter_assets/packages/media/clip.mp4", key);
        TexturePlayerIds ids = create("asset:///" + key);
        // The app packages no such asset, so opening it fails and the player reports the error.
        waitFor(app.dart().listen(EVENTS + ids.getPlayerId(), null), "VideoError");
    }

    @Test
    public void callsChangeAndReportThePlayersState() throws Exception {
        long id = create(clip).getPlayerId();
        DartSide.Events events = app.dart().listen(EVENTS + id, null);
        // Waits for READY first, so play acts on a prepared player.
        waitFor(events, new PlaybackStateChangeEvent(PlatformPlaybackState.READY));
        // A void call answers with a list holding a single null.
        assertEquals(Arrays.asList((Object) null), send(PLAYER + "play." + id).value());
        waitFor(events, new IsPlayingStateEvent(true));
        send(PLAYER + "pause." + id);
        waitFor(events, new IsPlayingStateEvent(false));
        send(PLAYER + "seekTo." + id, 1500L);
        assertEquals(1500L, value(send(PLAYER + "getCurrentPosition." + id)));
        // After the seek, the buffered position is expected to be the whole 5000 ms clip.
        assertEquals(5000L, value(send(PLAYER + "getBufferedPosition." + id)));
        // These three setters are checked on the ExoPlayer itself below; setLooping(true) shows up
        // as REPEAT_MODE_ALL, and 0.25 and 1.5 are exact in float, so the delta is 0.
        send(PLAYER + "setVolume." + id, 0.25);
        send(PLAYER + "setPlaybackSpeed." + id, 1.5);
        send(PLAYER + "setLooping." + id, true);
        assertEquals(0.25f, onPlayer(id, ExoPlayerImpl::getVolume), 0f);
        assertEquals(1.5f, onPlayer(id, p -> p.getPlaybackParameters().speed), 0f);
        assertEquals(androidx.media3.common.Player.REPEAT_MODE_ALL, (int) onPlayer(id, ExoPlayerImpl::getRepeatMode));

        // Each entry holds the group index (1 and 2, after video's 0), the track index 0, the
        // language, the selected flag, and the 48000 Hz and 2 channels from the setUp formats.
        List<?> tracks = ((NativeAudioTrackData) value(send(PLAYER + "getAudioTracks." + id))).exoPlayerTracks;
        assertEquals(Arrays.asList(
                new ExoPlayerAudioTrackData(1, 0, null, "en", true, null, 48000L, 2L, null),
                new ExoPlayerAudioTrackData(2, 0, null, "de", false, null, 48000L, 2L, null)), tracks);
        // The arguments are group 2, track 0; the change event names the track as "2_0", that is
        // group_track.
        send(PLAYER + "selectAudioTrack." + id, 2L, 0L);
        waitFor(events, new AudioTrackChangedEvent("2_0"));
        tracks = ((NativeAudioTrackData) value(send(PLAYER + "getAudioTracks." + id))).exoPlayerTracks;
        assertTrue(((ExoPlayerAudioTrackData) tracks.get(1)).isSelected);
    }

    @Test
    public void disposeOneThenResetAll() throws Exception {
        // In a fresh harness these are players 1 and 2.
        long first = create(clip).getPlayerId();
        long second = create(clip).getPlayerId();
        // A call still queued for the player when it is disposed answers the closed error.
        CountDownLatch gate = holdPlayerThread();
        // Sent without waiting, so the dispose can be sent while this play is still queued.
        DartSide.Reply play = app.dart().send(PLAYER + "play." + first, null);
        DartSide.Reply dispose = app.dart().send(HOST + "dispose", Arrays.asList(first));
        gate.countDown();
        assertEquals(Arrays.asList((Object) null), AppHarness.await(dispose).value());
        assertEquals("IllegalStateException", value(AppHarness.await(play)));
        // Once a player is disposed, its per-player handlers and event channel are removed, while
        // the other player's handlers stay.
        assertEquals(DartSide.Reply.Kind.NO_HANDLER, send(PLAYER + "play." + first).kind());
        assertFalse(app.dart().channels().contains(EVENTS + first));
        assertTrue(app.dart().channels().contains(PLAYER + "play." + second));

        // initialize resets every player: player 2's handlers go too, and the sessions map is left
        // empty.
        assertEquals(Arrays.asList((Object) null), send(HOST + "initialize").value());
        assertEquals(DartSide.Reply.Kind.NO_HANDLER, send(PLAYER + "play." + second).kind());
        assertTrue(owner().sessions.isEmpty());
        // Once the reset is answered, players can be created again.
        assertEquals(3L, create(clip).getPlayerId());

        // A platform-view player's API and event channels go with it too.
        Object view = value(send(HOST + "createForPlatformView", new CreationOptions(clip, null, Map.of(), null)));
        assertTrue(app.dart().channels().contains(EVENTS + view));
        assertEquals(Arrays.asList((Object) null), send(HOST + "dispose", view).value());
        assertFalse(app.dart().channels().contains(PLAYER + "play." + view));
        assertFalse(app.dart().channels().contains(EVENTS + view));
    }

    @Test
    public void disposeDuringCreateFailsTheCreate() throws Exception {
        // The player is built (on its thread) before the dispose, but the create is answered after it.
        DartSide.Reply create = app.dart().send(HOST + "createForTextureView", Arrays.asList(new CreationOptions(clip, null, Map.of(), null)));
        // An empty task posted to the player thread runs only after the work queued before it, so
        // once it finishes the player for the pending create has been built.
        FutureTask<Void> built = new FutureTask<>(() -> null);
        owner().threadHandler.post(built);
        built.get(10, TimeUnit.SECONDS);
        // Id 1 is the id the pending create was given in this fresh harness.
        DartSide.Reply dispose = app.dart().send(HOST + "dispose", Arrays.asList(1L));
        assertEquals(Arrays.asList((Object) null), AppHarness.await(dispose).value());
        assertEquals("IllegalStateException", value(AppHarness.await(create)));
    }

    @Test
    public void refusesBadCalls() throws Exception {
        long id = create(clip).getPlayerId();
        // No player has id 9, so the dispose is refused.
        assertEquals("IllegalArgumentException", value(send(HOST + "dispose", 9L)));
        // Group 0 holds the video track.
        assertEquals("IllegalArgumentException", value(send(PLAYER + "selectAudioTrack." + id, 0L, 0L)));
        // While a reset waits for the players' release, new calls are refused.
        CountDownLatch gate = holdPlayerThread();
        DartSide.Reply reset = app.dart().send(HOST + "initialize", null);
        assertEquals("IllegalStateException", value(send(HOST + "createForTextureView", new CreationOptions(clip, null, Map.of(), null))));
        // Releasing the thread lets the reset finish and be answered.
        gate.countDown();
        assertEquals(Arrays.asList((Object) null), AppHarness.await(reset).value());
    }
}
