// Stand-in for Media3 DecoderInputBuffer (renamed decoder.DecoderBuffer).
package decoder;

public class DecoderBuffer {
}
