// Stand-in for Media3 MediaItem.ClippingProperties (renamed media.ClipSpec): the clip start and end in microseconds
// (endUs = Long.MIN_VALUE: to the end of the source).
package media;

public final class ClipSpec {
    public final long startUs;
    public final long endUs;

    public ClipSpec(ClipBuilder builder) {
        this.startUs = builder.startUs;
        this.endUs = builder.endUs;
    }
}
