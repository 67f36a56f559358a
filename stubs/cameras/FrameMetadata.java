// Stand-in for CameraPipe's FrameMetadata (as cameras.FrameMetadata): capture result values by key.
package cameras;

import android.hardware.camera2.CaptureResult;

import java.util.Map;

public final class FrameMetadata {
    public final Map<CaptureResult.Key<?>, Object> values;

    public FrameMetadata(Map<CaptureResult.Key<?>, Object> values) {
        this.values = values;
    }

    public Object get(CaptureResult.Key key) {
        return values.get(key);
    }
}
