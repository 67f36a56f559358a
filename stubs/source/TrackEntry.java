// Stand-in for one track of a Media3 media period (source.TrackEntry): its sample queue and whether loading finished.
package source;

import androidx.media3.decoder.DecoderInputBuffer;
import playback.JsonWriter;

public class TrackEntry {
    /** Media3 SampleQueue. */
    public interface SampleQueue {
        int read(JsonWriter formatHolder, DecoderInputBuffer buffer, int flags, boolean loadingFinished);

        int getSkipCount(long timeUs, boolean allowEndOfQueue);

        void skip(int count);

        boolean isReady(boolean loadingFinished);
    }

    public final SampleQueue queue;
    public boolean finished;

    public TrackEntry(SampleQueue queue) {
        this.queue = queue;
    }
}
