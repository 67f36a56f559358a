// Stand-in for androidx.media3.exoplayer.source.ProgressiveMediaPeriod: setSeekMap.
package androidx.media3.exoplayer.source;

import androidx.media3.extractor.SeekMap;

public class ProgressiveMediaPeriod {
    public SeekMap seekMap;

    /**
     * Only stores it; Media3's processes it.
     */
    public void setSeekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }
}
