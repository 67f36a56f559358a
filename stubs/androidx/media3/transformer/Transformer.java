// Stand-in for androidx.media3.transformer.Transformer. It does not decode or encode: start(item, path) copies the
// input file's bytes to path on the transformer's looper and reports onCompleted with an ExportResult (duration after
// clipping and source size from android.media.MediaMetadataRetriever, output size from the last Presentation, file
// size of the copy), or onError when the input cannot be read. cancel() drops an export that has not run yet; nothing
// more is reported for it. Both must be called on the looper.
// Listeners (added to Transformer.Builder.listeners) receive the calls if they implement Transformer.Listener.
// Transformer.Builder: the looper the transformer runs and reports on (the current one, or the main one), its
// listeners, the output MIME types and the encoder factory; build() gives the transformer.
package androidx.media3.transformer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.effect.Presentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Transformer {
    /** Transformer.Builder. */
    public static final class Builder {
        public final Context context;
        public Looper looper;
        public ListenerSet listeners;
        public String videoMimeType;
        public String audioMimeType;
        public DefaultEncoderFactory encoderFactory;

        public Builder(Context context) {
            this.context = context;
            this.looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            this.listeners = new ListenerSet(new CopyOnWriteArraySet(), looper, looper.getThread(), null, null, true);
        }

        public Transformer build() {
            return new Transformer(this);
        }
    }

    /** Transformer.Listener; the item is the one passed to start. */
    public interface Listener {
        default void onCompleted(EditedMediaItem item, ExportResult result) {
        }

        default void onError(EditedMediaItem item, ExportResult result, ExportException error) {
        }
    }

    private static final long TIME_UNSET = -9223372036854775807L;

    private final Context context;
    private final Looper looper;
    private final Handler handler;
    private final ListenerSet listeners;
    private Runnable pendingExport;

    private Transformer(Builder builder) {
        this.context = builder.context;
        this.looper = builder.looper;
        this.handler = new Handler(builder.looper);
        this.listeners = builder.listeners;
    }

    public void start(EditedMediaItem item, String path) {
        verifyApplicationThread();
        if (pendingExport != null) {
            throw new IllegalStateException("There is already an export in progress.");
        }
        Runnable export = new Runnable() {
            @Override
            public void run() {
                if (pendingExport != this) {
                    return;
                }
                pendingExport = null;
                export(item, new File(path));
            }
        };
        pendingExport = export;
        handler.post(export);
    }

    public void cancel() {
        verifyApplicationThread();
        if (pendingExport != null) {
            handler.removeCallbacks(pendingExport);
            pendingExport = null;
        }
    }

    private void verifyApplicationThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Transformer is accessed on the wrong thread.");
        }
    }

    private void export(EditedMediaItem item, File output) {
        MediaItem entry = item.mediaItem;
        Uri uri = entry == null || entry.localConfiguration == null ? null : entry.localConfiguration.uri;
        long copied;
        try {
            copied = copy(uri, output);
        } catch (IOException e) {
            int code = e instanceof FileNotFoundException
                    ? ExportException.ERROR_CODE_IO_FILE_NOT_FOUND : ExportException.ERROR_CODE_IO_UNSPECIFIED;
            ExportException error = new ExportException("Export failed", e, code);
            ExportResult partial = new ExportResult(TIME_UNSET, output.length(), -1, -1);
            listeners.sendEvent(-1, (ListenerSet.Event) listener -> {
                if (listener instanceof Listener) {
                    ((Listener) listener).onError(item, partial, error);
                }
            });
            return;
        }
        ExportResult result = describe(item, uri, copied);
        listeners.sendEvent(-1, (ListenerSet.Event) listener -> {
            if (listener instanceof Listener) {
                ((Listener) listener).onCompleted(item, result);
            }
        });
    }

    private long copy(Uri uri, File output) throws IOException {
        if (uri == null) {
            throw new FileNotFoundException("The media item has no URI");
        }
        long total = 0;
        try (InputStream in = open(uri); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        }
        return total;
    }

    private InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    private ExportResult describe(EditedMediaItem item, Uri uri, long fileSizeBytes) {
        long sourceDurationMs = TIME_UNSET;
        int width = -1;
        int height = -1;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String scheme = uri.getScheme();
            if (scheme == null || scheme.equals("file")) {
                retriever.setDataSource(uri.getPath());
            } else {
                retriever.setDataSource(context, uri);
            }
            sourceDurationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), TIME_UNSET);
            width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), -1);
            height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), -1);
            long rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0);
            if (rotation == 90 || rotation == 270) {
                int swap = width;
                width = height;
                height = swap;
            }
        } catch (RuntimeException e) {
            // the source cannot be described; its values stay unknown
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
        if (item.effects != null) {
            for (Object effect : item.effects.videoEffects) {
                if (effect instanceof Presentation) {
                    width = ((Presentation) effect).width;
                    height = ((Presentation) effect).height;
                }
            }
        }
        return new ExportResult(clippedDurationMs(item.mediaItem.clippingConfiguration, sourceDurationMs), fileSizeBytes, width, height);
    }

    private static long clippedDurationMs(MediaItem.ClippingProperties clip, long sourceDurationMs) {
        if (clip == null) {
            return sourceDurationMs;
        }
        long startMs = clip.startPositionUs / 1000;
        long endMs = clip.endPositionUs == Long.MIN_VALUE ? sourceDurationMs : clip.endPositionUs / 1000;
        if (sourceDurationMs != TIME_UNSET && endMs != TIME_UNSET) {
            endMs = Math.min(endMs, sourceDurationMs);
        }
        return endMs == TIME_UNSET ? TIME_UNSET : Math.max(0, endMs - startMs);
    }

    private static long parse(String value, long fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
