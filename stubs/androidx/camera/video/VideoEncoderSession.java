// Stand-in for CameraX's VideoEncoderSession (androidx.camera.video.VideoEncoderSession): its encoder factory and
// executors, the video encoder, the active surface and the encoder state.
package androidx.camera.video;

import android.view.Surface;

import java.util.concurrent.Executor;

import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;

public final class VideoEncoderSession {
    public final EncoderFactory mVideoEncoderFactory;
    public final Executor mExecutor;
    public final Executor mSequentialExecutor;
    public EncoderImpl mVideoEncoder;
    public Surface mActiveSurface;
    public int mVideoEncoderState;

    public VideoEncoderSession(EncoderFactory videoEncoderFactory, Executor executor, Executor sequentialExecutor) {
        this.mVideoEncoderFactory = videoEncoderFactory;
        this.mExecutor = executor;
        this.mSequentialExecutor = sequentialExecutor;
    }
}
