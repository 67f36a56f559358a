// Stand-in for CameraX's VideoEncoderInfoWrapper (renamed m0.SizeCheckingEncoderInfo): an encoder info that also
// accepts the extra sizes added to it.
package m0;

import android.util.Range;
import android.util.Size;

import java.util.HashSet;
import java.util.Set;

import j0.EncoderInfo;

public final class SizeCheckingEncoderInfo implements EncoderInfo {
    public final EncoderInfo wrapped;
    public final Set<Size> extraSupportedSizes = new HashSet<>();

    public SizeCheckingEncoderInfo(EncoderInfo wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean isSizeSupported(int width, int height) {
        return extraSupportedSizes.contains(new Size(width, height)) || wrapped.isSizeSupported(width, height);
    }

    @Override
    public Range<Integer> getSupportedWidths() {
        return wrapped.getSupportedWidths();
    }

    @Override
    public Range<Integer> getSupportedHeights() {
        return wrapped.getSupportedHeights();
    }
}
