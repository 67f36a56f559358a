// Stand-in for Media3 ProgressiveMediaPeriod (renamed source.ProgressiveLoader): applySeekIndex = setSeekMap.
package source;

import extractor.SeekIndex;

public class ProgressiveLoader {
    public SeekIndex seekIndex;

    public void applySeekIndex(SeekIndex seekIndex) {
        this.seekIndex = seekIndex;
    }
}
