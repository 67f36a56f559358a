// Stand-in for Media3 Metadata (renamed T0.DecodedImage), the result type of SimpleMetadataDecoder.decode.
package T0;

public class DecodedImage {
}
