// Stand-in for CameraX's camera2 capture-callback adapter (as capture.CaptureCallbackAdapter): the wrapped callback.
package capture;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallbackAdapter implements camera.Responder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackAdapter(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
