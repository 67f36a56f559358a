// Stand-in for androidx.media3.common.Metadata, the result type of SimpleMetadataDecoder.decode, and its Entry type.
package androidx.media3.common;

public class Metadata {
    /** Metadata.Entry. */
    public interface Entry {
    }
}
