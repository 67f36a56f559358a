// Stand-in for Media3 MetadataInputBuffer (renamed J1.ImageData): buffer = its data.
package J1;

import java.nio.ByteBuffer;

public class ImageData {
    public ByteBuffer buffer;

    public ImageData() {
    }
}
