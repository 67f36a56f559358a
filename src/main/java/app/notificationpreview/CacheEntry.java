package app.notificationpreview;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.media3.transformer.Transformer;

/**
 * The identity fields are final; cacheFile and pending are the only mutable fields and start as
 * null. lock, closed and started are created per entry and never shared between entries.
 */
public final class CacheEntry {
    public final String key;
    public final String sourcePath;
    public final String release;
    public final EditSpec options;
    public final io.flutter.plugin.common.MethodChannel.Result messenger;
    public final Object lock = new Object();
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final AtomicBoolean started = new AtomicBoolean(false);

    public File cacheFile;
    public Transformer pending;

    public CacheEntry(
            String key,
            String sourcePath,
            String release,
            EditSpec options,
            io.flutter.plugin.common.MethodChannel.Result messenger) {
        this.key = key;
        this.sourcePath = sourcePath;
        this.release = release;
        this.options = options;
        this.messenger = messenger;
    }
}
