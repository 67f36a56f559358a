// Stand-in for Media3 MediaItem (renamed media.MediaEntry), as built for the Transformer.
package media;

public final class MediaEntry {
    public final String mediaId;
    public final ClipSpec clippingConfiguration;
    /** Null when the item has no URI. */
    public final LocalSource localConfiguration;
    public final LiveSettings liveConfiguration;
    public final Metadata mediaMetadata;
    public final RequestInfo requestMetadata;

    public MediaEntry(String mediaId, ClipSpec clippingConfiguration, LocalSource localConfiguration, LiveSettings liveConfiguration, Metadata mediaMetadata, RequestInfo requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
