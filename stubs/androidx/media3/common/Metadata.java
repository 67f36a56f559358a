// Stand-in for androidx.media3.common.Metadata, the result type of SimpleMetadataDecoder.decode.
package androidx.media3.common;

public class Metadata {
}
