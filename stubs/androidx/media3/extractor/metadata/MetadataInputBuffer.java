// Stand-in for androidx.media3.extractor.metadata.MetadataInputBuffer, the input of SimpleMetadataDecoder.decode.
package androidx.media3.extractor.metadata;

import androidx.media3.decoder.DecoderInputBuffer;

public class MetadataInputBuffer extends DecoderInputBuffer {
    public MetadataInputBuffer() {
    }
}
