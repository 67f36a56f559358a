// Stand-in for CameraPipe's API 29 ImageWriter helper (renamed v0.ImageWriterApi29): a writer with a given format.
package v0;

import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriterApi29 {
    public static ImageWriter newInstance(int format, Surface surface) {
        return ImageWriter.newInstance(surface, 1, format);
    }
}
