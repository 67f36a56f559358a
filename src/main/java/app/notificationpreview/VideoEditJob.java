package app.notificationpreview;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.media3.transformer.Transformer;

/**
 * One video editor job (export, or describe when recipe is null), answered once through reply. The identity fields
 * are final; cacheOutput (where the export is written before it moves to outputPath) and transformer are the only
 * mutable fields and start as null. lock, cancelled and answered are created per job and never shared between jobs.
 */
public final class VideoEditJob {
    public final String jobId;
    public final String sourcePath;
    public final String outputPath;
    public final EditSpec recipe;
    public final io.flutter.plugin.common.MethodChannel.Result reply;
    public final Object lock = new Object();
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final AtomicBoolean answered = new AtomicBoolean(false);

    public File cacheOutput;
    public Transformer transformer;

    public VideoEditJob(
            String jobId,
            String sourcePath,
            String outputPath,
            EditSpec recipe,
            io.flutter.plugin.common.MethodChannel.Result reply) {
        this.jobId = jobId;
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.recipe = recipe;
        this.reply = reply;
    }
}
