// Stand-in for CameraX's VideoEncoderInfoWrapper (androidx.camera.video.internal.workaround.VideoEncoderInfoWrapper): an
// encoder info that also accepts the extra sizes added to it.
package androidx.camera.video.internal.workaround;

import android.util.Range;
import android.util.Size;

import java.util.HashSet;
import java.util.Set;

import androidx.camera.video.internal.encoder.VideoEncoderInfo;

/**
 * Extra sizes count as supported before the wrapped info is asked; width and height ranges pass
 * through.
 */
public final class VideoEncoderInfoWrapper implements VideoEncoderInfo {
    public final VideoEncoderInfo mVideoEncoderInfo;
    public final Set<Size> mExtraSupportedSizes = new HashSet<>();

    public VideoEncoderInfoWrapper(VideoEncoderInfo videoEncoderInfo) {
        this.mVideoEncoderInfo = videoEncoderInfo;
    }

    @Override
    public boolean isSizeSupported(int width, int height) {
        return mExtraSupportedSizes.contains(new Size(width, height)) || mVideoEncoderInfo.isSizeSupported(width, height);
    }

    @Override
    public Range<Integer> getSupportedWidths() {
        return mVideoEncoderInfo.getSupportedWidths();
    }

    @Override
    public Range<Integer> getSupportedHeights() {
        return mVideoEncoderInfo.getSupportedHeights();
    }
}
