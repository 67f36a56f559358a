package app.notificationpreview;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.Transformer;

/**
 * Ends an export job when the transformer reports, on the editor's worker thread. On completion the source must be
 * unchanged (same SHA-256 as the recipe's) and the output non-empty; the output is moved to the job's output path and
 * the job answers {version: 1, jobId, outputPath, width, height, durationMs, coverFrameMs, hasAudio, sizeBytes}
 * (durationMs and coverFrameMs counted from the trim start). Anything else ends it without a result.
 */
public final class EditListener implements Transformer.Listener {
    public final VideoEditJob job;
    public final VideoEditor editor;
    public final EditSpec spec;
    public final MediaProbe probe;
    public final File source;

    public EditListener(VideoEditJob job, VideoEditor editor, EditSpec spec, MediaProbe probe, File source) {
        this.job = job;
        this.editor = editor;
        this.spec = spec;
        this.probe = probe;
        this.source = source;
    }

    @Override
    public void onCompleted(EditedMediaItem item, ExportResult result) {
        job.pending = null;
        try {
            File output = job.cacheFile;
            File release = new File(job.outputPath);
            if (!spec.sourceSha256.equals(editor.hash(source, job)) || output.length() < 1 || !output.renameTo(release)) {
                throw new IllegalStateException("Export failed");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("version", 1);
            reply.put("jobId", job.key);
            reply.put("outputPath", job.outputPath);
            reply.put("width", spec.outputWidth);
            reply.put("height", spec.outputHeight);
            reply.put("durationMs", spec.trimEndMs - spec.trimStartMs);
            reply.put("coverFrameMs", spec.coverFrameMs - spec.trimStartMs);
            reply.put("hasAudio", probe.audioTracks > 0);
            reply.put("sizeBytes", release.length());
            VideoEditor.fail(editor, job, reply, null, 0);
        } catch (Exception e) {
            editor.finish(job);
        }
    }

    @Override
    public void onError(EditedMediaItem item, ExportResult result, ExportException error) {
        job.pending = null;
        editor.finish(job);
    }
}
