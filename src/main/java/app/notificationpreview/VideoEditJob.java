package app.notificationpreview;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.media3.transformer.Transformer;

/**
 * One video edit job: its key (the job id), source, output path, options and the Flutter result it
 * answers. The identity fields are final; cacheFile and pending are the only mutable fields and
 * start as null. lock, closed and started are created per job and never shared between jobs.
 */
public final class VideoEditJob {
    public final String key;
    public final String sourcePath;
    public final String outputPath;
    public final EditSpec options;
    public final io.flutter.plugin.common.MethodChannel.Result result;
    public final Object lock = new Object();
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final AtomicBoolean started = new AtomicBoolean(false);

    public File cacheFile;
    public Transformer pending;

    public VideoEditJob(
            String key,
            String sourcePath,
            String outputPath,
            EditSpec options,
            io.flutter.plugin.common.MethodChannel.Result result) {
        this.key = key;
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.options = options;
        this.result = result;
    }
}
