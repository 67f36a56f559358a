/*
 * Lets a MediaExtractor be used in try-with-resources, where close calls release on it.
 */
package app.notificationpreview;

import android.media.MediaExtractor;

import java.io.Closeable;

public final class MediaExtractorCloser implements Closeable {

    public final MediaExtractor extractor;

    public MediaExtractorCloser(MediaExtractor mediaExtractor) {
        this.extractor = mediaExtractor;
    }

    @Override
    public final void close() {
        extractor.release();
    }
}
