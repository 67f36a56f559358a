// Stand-in for CameraX's VideoEncoderInfo (androidx.camera.video.internal.encoder.VideoEncoderInfo): the sizes an
// encoder supports.
package androidx.camera.video.internal.encoder;

import android.util.Range;

public interface VideoEncoderInfo {
    boolean isSizeSupported(int width, int height);

    Range<Integer> getSupportedWidths();

    Range<Integer> getSupportedHeights();
}
