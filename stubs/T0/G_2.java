// Stand-in for Media3 MediaItem (renamed T0.G_2): what the player stand-in (b1.C_2) opens is localConfiguration.uri.
package T0;

public final class G_2 {
    public final String mediaId;
    public final A_2 clippingConfiguration;
    /** Null when the item has no URI. */
    public final D_2 localConfiguration;
    public final C_2 liveConfiguration;
    public final I_2 mediaMetadata;
    public final E_2 requestMetadata;

    public G_2(String mediaId, A_2 clippingConfiguration, D_2 localConfiguration, C_2 liveConfiguration, I_2 mediaMetadata, E_2 requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
