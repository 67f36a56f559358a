// Stand-in for CameraX's VideoEncoderInfo (renamed j0.EncoderInfo): the sizes an encoder supports.
package j0;

import android.util.Range;

public interface EncoderInfo {
    boolean isSizeSupported(int width, int height);

    Range<Integer> getSupportedWidths();

    Range<Integer> getSupportedHeights();
}
