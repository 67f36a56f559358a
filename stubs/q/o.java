// Stand-in for CameraX's CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper (renamed q.o): a is the wrapped callback.
package q;

import android.hardware.camera2.CameraCaptureSession;

public final class o implements L.p_2 {
    public final CameraCaptureSession.CaptureCallback a;

    public o(CameraCaptureSession.CaptureCallback callback) {
        this.a = callback;
    }
}
