package app.notificationpreview;

import app.notifications.CardNotificationHelper;

import kotlin.text.Regex;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The files of the media jobs: the MIME type a track must have, a video edit's source and its output file. */
public final class VideoEditFiles {
    /** A track's MIME type, such as video/avc, audio/mp4a-latm or text/vtt. */
    public static final Regex mimeTypePattern = new Regex("[a-z]{1,32}/[A-Za-z0-9.+_-]{1,64}");

    private VideoEditFiles() {
    }

    /** The source's canonical file: a regular file of 1 byte to 512 MiB inside tempDir. */
    public static File prepare(File source, File tempDir) throws IOException {
        File file = source.getCanonicalFile();
        if (!CardNotificationHelper.isFileWithinRoots(source, new ArrayList(List.of(tempDir))) || !file.isFile()
                || file.length() < 1 || file.length() > 536870912L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return file;
    }

    /**
     * The file the transformer writes the job's output to, cacheDir/<jobId>.mp4 (a stale one is deleted), until it
     * is moved to release: an absolute .mp4 path in an existing directory that is not taken and is not the source.
     */
    public static File cache(File release, File cacheDir, String jobId, File source) throws IOException {
        File parent = release.getParentFile();
        if (!release.isAbsolute() || !release.getName().endsWith(".mp4") || release.exists() || parent == null
                || !parent.isDirectory() || release.getCanonicalFile().equals(source)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        File output = new File(cacheDir, jobId + ".mp4");
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs() || output.exists() && !output.delete()) {
            throw new IOException("Video edit cache unavailable");
        }
        return output;
    }
}
