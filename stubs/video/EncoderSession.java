// Stand-in for CameraX's VideoEncoderSession (as video.EncoderSession): its executors, encoder, surface and state.
package video;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class EncoderSession {
    public final factory.EncoderFactory encoderFactory;
    public final Executor executor;
    public final Executor surfaceExecutor;
    public encoder.Encoder videoEncoder;
    public Surface encoderSurface;
    public int state;

    public EncoderSession(factory.EncoderFactory encoderFactory, Executor executor, Executor surfaceExecutor) {
        this.encoderFactory = encoderFactory;
        this.executor = executor;
        this.surfaceExecutor = surfaceExecutor;
    }
}
