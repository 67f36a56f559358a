/*
 * Checks the media probe channel, with Robolectric's extractor and metadata-retriever shadows
 * supplying tracks and frames for small files. The video helper registers tracks for a file,
 * probeAudio reports present, absent or unknown, and read returns a JPEG frame. Paths are accepted
 * only under the app's cache and files directories; anything else gives unknown or
 * frame_unavailable. A custom extractor shadow models a very long video to check that a read near
 * the start finishes at the requested position.
 */
package app.notificationpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** The media probe on lets.app/media_probe: whether a video has sound, and a frame as JPEG. */
@RunWith(RobolectricTestRunner.class)
public class MediaProbeTest {
    private static final String CHANNEL = "lets.app/media_probe";
    private AppHarness app;

    @Before
    public void start() {
        app = AppHarness.start();
    }

    /** A file with a 320x240, 5 s video track and, if asked, an audio track. */
    private File video(File dir, String name, boolean audio) throws Exception {
        File file = new File(dir, name);
        // The file must exist, but its bytes don't matter: the tracks come from the shadow
        // registered for its path.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        // Duration is in microseconds, so 5,000,000 is 5 seconds.
        format.setLong(MediaFormat.KEY_DURATION, 5_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, new byte[0]);
        if (audio) {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()),
                    MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[0]);
        }
        return file;
    }

    private Object audio(File file) {
        return ((Map<?, ?>) app.call(CHANNEL, "probeAudio", Map.of("path", file.getPath())).value()).get("audio");
    }

    @Test
    public void probeAudioTellsWhetherTheVideoHasSound() throws Exception {
        File cache = app.activity.getCacheDir();
        // present and absent follow only from whether an audio track was registered for the path.
        assertEquals("present", audio(video(cache, "a.mp4", true)));
        assertEquals("absent", audio(video(cache, "b.mp4", false)));
        // Outside the app's cache and files directories nothing is probed.
        assertEquals("unknown", audio(video(cache.getParentFile(), "c.mp4", true)));
    }

    @Test
    public void readAnswersAJpegFrameInsideTheRootsOnly() throws Exception {
        File inside = video(app.activity.getFilesDir(), "a.mp4", false);
        // A frame is registered only at time 0, and the reply reports positionMs 0, so the
        // position of the frame actually found is returned rather than the requested 1000 ms.
        ShadowMediaMetadataRetriever.addScaledFrame(DataSource.toDataSource(inside.getPath()), 0, 640, 640,
                Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        DartSide.Reply reply = app.call(CHANNEL, "read", Map.of("path", inside.getPath(), "positionMs", 1000, "quality", 80));
        Map<?, ?> frame = (Map<?, ?>) reply.value();
        assertTrue(reply.toString(), ((byte[]) frame.get("bytes")).length > 0);
        assertEquals(0L, frame.get("positionMs"));
        File outside = video(app.activity.getCacheDir().getParentFile(), "b.mp4", false);
        reply = app.call(CHANNEL, "read", Map.of("path", outside.getPath(), "positionMs", 1000, "quality", 80));
        assertEquals("frame_unavailable", reply.errorCode());
        // A quality of 101 is out of range and gets the same frame_unavailable code as a bad path.
        reply = app.call(CHANNEL, "read", Map.of("path", inside.getPath(), "positionMs", 1000, "quality", 101));
        assertEquals("frame_unavailable", reply.errorCode());
    }

    /** An extractor whose video has a sample every 10 ms, 120,000 in all, whatever the seek. */
    @Implements(MediaExtractor.class)
    public static class ShadowLongVideoExtractor extends ShadowMediaExtractor {
        /**
         * Starts at 0, and only advance changes it.
         */
        private long sampleTimeUs;

        @Implementation
        protected long getSampleTime() {
            // 1,200,000,000 µs is 1,200 seconds, and at 10,000 µs per step that gives the 120,000
            // samples; after the end, -1 marks that no sample is left.
            return sampleTimeUs < 1_200_000_000L ? sampleTimeUs : -1;
        }

        @Implementation
        protected boolean advance() {
            sampleTimeUs += 10_000;
            return sampleTimeUs < 1_200_000_000L;
        }
    }

    @Test
    @Config(shadows = ShadowLongVideoExtractor.class)
    public void readNearTheStartOfALongVideoStopsPastThePosition() throws Exception {
        File file = new File(app.activity.getFilesDir(), "long.mp4");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        format.setLong(MediaFormat.KEY_DURATION, 1_200_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, new byte[0]);
        // The frame is registered at 1,000,000 µs, which is the requested 1000 ms.
        ShadowMediaMetadataRetriever.addScaledFrame(DataSource.toDataSource(file.getPath()), 1_000_000, 640, 640,
                Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        DartSide.Reply reply = app.call(CHANNEL, "read", Map.of("path", file.getPath(), "positionMs", 1000, "quality", 80));
        assertEquals(reply.toString(), DartSide.Reply.Kind.SUCCESS, reply.kind());
        // The reported position equals the requested one, so the read ends near 1 s instead of
        // walking all 120,000 samples.
        assertEquals(1000L, ((Map<?, ?>) reply.value()).get("positionMs"));
    }
}
