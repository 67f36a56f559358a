// Stand-in for CameraPipe's CameraDevicesImpl (androidx.camera.camera2.pipe.internal.CameraDevicesImpl): its backends.
package androidx.camera.camera2.pipe.internal;

public final class CameraDevicesImpl {
    public final Object cameraBackends;

    public CameraDevicesImpl(Object cameraBackends) {
        this.cameraBackends = cameraBackends;
    }
}
