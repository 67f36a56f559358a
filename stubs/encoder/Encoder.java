// Stand-in for CameraX's EncoderImpl (as encoder.Encoder): state, queued input buffer indexes and its input. The
// codec is the device's, so draining does nothing here.
package encoder;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public class Encoder {
    public final String tag = "VideoEncoder";
    public final Executor executor;
    public final EncoderConfig config;
    public final int sessionType;
    public final EncoderInput input;
    public final Queue<Integer> inputQueue = new ArrayDeque<>();
    public Object state;

    public Encoder(Executor executor, EncoderConfig config, int sessionType) throws EncoderException {
        this.executor = executor;
        this.config = config;
        this.sessionType = sessionType;
        this.input = new SurfaceInput(this);
    }

    public void drain() {
    }
}
