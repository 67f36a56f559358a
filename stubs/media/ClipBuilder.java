// Stand-in for Media3 MediaItem.ClippingConfiguration.Builder (renamed media.ClipBuilder): startUs and endUs
// (endUs = Long.MIN_VALUE, C.TIME_END_OF_SOURCE, until set).
package media;

public final class ClipBuilder {
    public long startUs;
    public long endUs = Long.MIN_VALUE;

    public ClipBuilder() {
    }

    public ClipBuilder setEndUs(long endUs) {
        this.endUs = endUs;
        return this;
    }
}
