package app.notificationpreview;

import android.content.Context;
import android.media.MediaExtractor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.tasks.TaskRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CancellationException;

/**
 * The video editor channel's owner (export, describe, cancel): one job at a time (activeJob, and jobLock across
 * editors), run by VideoEditTask on the worker thread (handler). Sources must lie in tempDir (the app's cache
 * directory); outputs are written in cache until they are moved to the job's output path. Each job is answered once,
 * on the main thread (app.tasks.TaskRunnable).
 */
public final class VideoEditor {
    /** The one job slot that every editor shares; holder is the job that holds it. */
    public static final JobLock jobLock = new JobLock();

    public static final class JobLock {
        public VideoEditJob holder;
    }

    public final Context context;
    public final File tempDir;
    public final File cache;
    public final HandlerThread workerThread = new HandlerThread("video-editor");
    public final Handler handler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile VideoEditJob activeJob;
    public volatile boolean disposed;
    public volatile boolean detached;
    public volatile boolean released;
    public volatile boolean working;
    /** Set when a job's transformer could not be stopped: the editor runs no further step of any job. */
    public volatile boolean aborted;

    public VideoEditor(Context context) {
        this.context = context.getApplicationContext();
        this.tempDir = context.getCacheDir();
        this.cache = new File(context.getCacheDir(), "video_edit");
        workerThread.start();
        this.handler = new Handler(workerThread.getLooper());
    }

    public static MediaProbe open(File file) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try (MediaExtractorCloser closer = new MediaExtractorCloser(extractor)) {
            extractor.setDataSource(file.getPath());
            return new MediaProbe(closer.extractor);
        }
    }

    /** Throws unless the job is still this editor's, not cancelled and not answered, and the editor can go on. */
    public void checkState(VideoEditJob job) {
        if (activeJob != job || job.closed.get() || job.started.get() || aborted || disposed) {
            throw new CancellationException("Video edit stopped");
        }
    }

    /** The file's SHA-256 in lowercase hex; checks the job's state between reads. */
    public String hash(File file, VideoEditJob job) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[65536];
            int read;
            while ((read = in.read(buffer)) != -1) {
                checkState(job);
                digest.update(buffer, 0, read);
            }
        }
        return String.format("%064x", new BigInteger(1, digest.digest()));
    }

    /** Ends the job without a result: video_edit_cancelled when Dart cancelled it, else video_edit_failed. */
    public void finish(VideoEditJob job) {
        fail(this, job, null, job.closed.get() ? "video_edit_cancelled" : "video_edit_failed", 0);
    }

    /**
     * Answers the job, once: with payload when code is null, else with the error code (and its partial output is
     * deleted). The bits of mask drop the arguments that were not given: 2 payload, 4 code. Frees the shared slot;
     * the reply is sent on the main thread.
     */
    public static void fail(VideoEditor editor, VideoEditJob job, Object payload, String code, int mask) {
        if ((mask & 2) != 0) {
            payload = null;
        }
        if ((mask & 4) != 0) {
            code = null;
        }
        synchronized (job) {
            if (job.started.getAndSet(true)) {
                return;
            }
        }
        if (code != null && job.cacheFile != null) {
            job.cacheFile.delete();
        }
        synchronized (jobLock) {
            if (jobLock.holder == job) {
                jobLock.holder = null;
            }
        }
        editor.mainHandler.post(new TaskRunnable(editor, job, code, payload, 16));
    }
}
