// Stand-in for Media3 MediaMetadata (renamed media.Metadata); EMPTY = MediaMetadata.EMPTY.
package media;

public final class Metadata {
    public static final Metadata EMPTY = new Metadata();

    private Metadata() {
    }
}
