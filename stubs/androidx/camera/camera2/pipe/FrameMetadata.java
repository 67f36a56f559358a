// Stand-in for CameraPipe's FrameMetadata (androidx.camera.camera2.pipe.FrameMetadata): capture result values by key.
package androidx.camera.camera2.pipe;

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
