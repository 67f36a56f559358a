// Stand-in for CameraPipe's Api29Compat (androidx.camera.camera2.pipe.compat.Api29Compat): an ImageWriter with a given
// format.
package androidx.camera.camera2.pipe.compat;

import android.media.ImageWriter;
import android.view.Surface;

public final class Api29Compat {
    public static ImageWriter imageWriterNewInstance(Surface surface, int maxImages, int format) {
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
