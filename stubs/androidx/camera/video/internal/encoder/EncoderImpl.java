// Stand-in for CameraX's EncoderImpl (androidx.camera.video.internal.encoder.EncoderImpl): state, free input buffer
// indexes and its input. The codec is the device's, so matching acquisitions to free buffers does nothing here.
package androidx.camera.video.internal.encoder;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import encoder.EncoderInput;
import encoder.SurfaceInput;

public class EncoderImpl {
    public final String mTag = "VideoEncoder";
    public final Executor mEncoderExecutor;
    public final EncoderConfig config;
    public final int sessionType;
    public final EncoderInput mEncoderInput;
    public final Queue<Integer> mFreeInputBufferIndexQueue = new ArrayDeque<>();
    public Object mState;

    public EncoderImpl(Executor executor, EncoderConfig config, int sessionType) throws InvalidConfigException {
        this.mEncoderExecutor = executor;
        this.config = config;
        this.sessionType = sessionType;
        this.mEncoderInput = new SurfaceInput(this);
    }

    public void matchAcquisitionsAndFreeBufferIndexes() {
    }
}
