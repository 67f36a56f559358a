/*
 * Exercises the lets.app/video_editor channel against a small fake clip. Before each test,
 * repeated text is written to clip.mp4 in the cache dir and its SHA-256 is computed. A 1920x1080
 * H.264 track of 10 s and a stereo AAC track are then registered with ShadowMediaExtractor for
 * that path. The export helper builds the argument map Dart would send, and call and error send it
 * and check the reply. Tests that need a job to stay running pause the video-editor loopers, send
 * export without awaiting, probe the channel, then unpause and await the reply.
 */
package app.notificationpreview;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.os.Looper;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/** Video editing on lets.app/video_editor, as Dart calls it; the transformer stand-in copies the source. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorTest {
    private static final String CHANNEL = "lets.app/video_editor";
    private AppHarness app;
    private File source;
    private byte[] bytes;
    private String sha;

    @Before
    public void start() throws Exception {
        app = AppHarness.start();
        source = new File(app.activity.getCacheDir(), "clip.mp4");
        bytes = "not really a video".repeat(100).getBytes(UTF_8);
        Files.write(source.toPath(), bytes);
        // BigInteger(1, ...) reads the digest as unsigned, so a high first byte stays positive.
        // %064x pads the result to 64 hex digits, which keeps leading zero bytes.
        sha = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(bytes)));
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        // KEY_DURATION is in microseconds: 10,000,000 us is the 10,000 ms that describe reports.
        video.setLong(MediaFormat.KEY_DURATION, 10_000_000L);
        // The sample data is empty; only the track formats matter, and the audio track is why
        // hasAudio is true.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.getPath()), video, new byte[0]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.getPath()),
                MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[0]);
    }

    private Map<String, Object> export(String jobId, String sourceSha, int outputWidth) {
        // Map.of takes at most ten pairs, so the last four fields are added with putAll. The crop
        // is centred: left 480 = (1920 - 960) / 2 and top 270 = (1080 - 540) / 2.
        Map<String, Object> edit = new HashMap<>(Map.of("version", 1, "sourceSha256", sourceSha, "sourceWidth", 1920,
                "sourceHeight", 1080, "sourceDurationMs", 10_000L, "cropLeft", 480, "cropTop", 270, "cropWidth", 960,
                "cropHeight", 540, "outputWidth", outputWidth));
        // Trim and cover times are in source milliseconds.
        edit.putAll(Map.of("outputHeight", 540, "trimStartMs", 1000, "trimEndMs", 4000, "coverFrameMs", 2000));
        // The output file is named from jobId inside the cache dir, so a jobId of ../job would
        // name a file in the parent directory.
        return Map.of("jobId", jobId, "sourcePath", source.getPath(), "edit", edit,
                "outputPath", new File(app.activity.getCacheDir(), jobId + "-out.mp4").getPath());
    }

    private static DartSide.Reply call(AppHarness app, String method, Object args) {
        return app.call(CHANNEL, method, args);
    }

    private static String error(DartSide.Reply reply) {
        assertEquals(reply.toString(), DartSide.Reply.Kind.ERROR, reply.kind());
        return reply.errorCode();
    }

    /** Holds the editors' worker threads so that a job stays active until they are let go. */
    private static List<ShadowLooper> pauseWorkers() {
        List<ShadowLooper> paused = new ArrayList<>();
        // Only live threads named video-editor are paused, each through its ShadowLooper so that
        // unPause can release it later.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals("video-editor") && looper.getThread().isAlive()) {
                shadowOf(looper).pause();
                paused.add(shadowOf(looper));
            }
        }
        return paused;
    }

    @Test
    public void describeReportsTheSource() {
        DartSide.Reply reply = call(app, "describe", Map.of("jobId", "d1", "sourcePath", source.getPath()));
        // Map.equals ignores order, but sourceDurationMs must come back as a Long.
        assertEquals(Map.of("version", 1, "sourceSha256", sha, "sourceWidth", 1920, "sourceHeight", 1080,
                "sourceDurationMs", 10_000L, "hasAudio", true), reply.value());
    }

    @Test
    public void exportWritesTheOutputAndReplies() throws Exception {
        Map<String, Object> args = export("job-1", sha, 960);
        DartSide.Reply reply = call(app, "export", args);
        assertEquals(reply.toString(), DartSide.Reply.Kind.SUCCESS, reply.kind());
        Map<?, ?> result = (Map<?, ?>) reply.value();
        assertEquals(args.get("outputPath"), result.get("outputPath"));
        // The reply is 960x540 and lasts 4000 - 1000 = 3000 ms, with the cover frame reported at
        // 2000 - 1000 = 1000 ms into the output.
        assertEquals(List.of(960, 540, 3000L, 1000L, true), List.of(result.get("width"), result.get("height"),
                result.get("durationMs"), result.get("coverFrameMs"), result.get("hasAudio")));
        assertArrayEquals(bytes, Files.readAllBytes(new File((String) args.get("outputPath")).toPath()));
    }

    @Test
    public void secondExportWhileOneRunsIsBusy() {
        // A second harness gives a second activity with its own editor.
        AppHarness other = AppHarness.start();
        List<ShadowLooper> workers = pauseWorkers();
        // dart().call returns without awaiting, so this export stays in flight while its workers
        // are paused.
        DartSide.Reply first = app.dart().call(CHANNEL, "export", export("job-1", sha, 960));
        // Even describe is refused while an export holds the slot.
        assertEquals("video_edit_busy", error(call(app, "describe", Map.of("jobId", "d1", "sourcePath", source.getPath()))));
        // Another activity's editor shares the one job slot.
        assertEquals("video_edit_busy", error(call(other, "export", export("job-2", sha, 960))));
        workers.forEach(ShadowLooper::unPause);
        // Once the workers are released, the first export still succeeds.
        assertEquals(DartSide.Reply.Kind.SUCCESS, AppHarness.await(first).kind());
    }

    @Test
    public void cancelStopsTheActiveJob() {
        List<ShadowLooper> workers = pauseWorkers();
        DartSide.Reply export = app.dart().call(CHANNEL, "export", export("job-1", sha, 960));
        // Cancelling an id other than the active job answers false and leaves job-1 running.
        assertEquals(false, call(app, "cancel", Map.of("jobId", "job-2")).value());
        assertEquals(true, call(app, "cancel", Map.of("jobId", "job-1")).value());
        workers.forEach(ShadowLooper::unPause);
        assertEquals("video_edit_cancelled", error(AppHarness.await(export)));
        // A cancelled export replies video_edit_cancelled and leaves no output file behind.
        assertFalse(new File(app.activity.getCacheDir(), "job-1-out.mp4").exists());
    }

    @Test
    public void exportRefusesBadIdsAndRecipes() {
        // Errors in the id or the recipe's shape answer video_edit_unavailable, whereas the source
        // hash mismatch below answers video_edit_failed.
        assertEquals("video_edit_unavailable", error(call(app, "export", export("../job", sha, 960))));
        // Output sides must be even.
        assertEquals("video_edit_unavailable", error(call(app, "export", export("job-1", sha, 961))));
        // A recipe made for another source is refused once the source is hashed.
        assertEquals("video_edit_failed", error(call(app, "export", export("job-1", "0".repeat(64), 960))));
    }
}
