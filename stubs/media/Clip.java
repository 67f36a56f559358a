// Stand-in for Media3 MediaItem.ClippingConfiguration (renamed media.Clip); toBuilder() = buildUpon().
package media;

public final class Clip {
    public final long startUs;
    public final long endUs;

    public Clip(ClipBuilder builder) {
        this.startUs = builder.startUs;
        this.endUs = builder.endUs;
    }

    public ClipBuilder toBuilder() {
        ClipBuilder builder = new ClipBuilder();
        builder.startUs = startUs;
        builder.endUs = endUs;
        return builder;
    }
}
