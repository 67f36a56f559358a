// Stand-in for CameraPipe's CameraMetadata (androidx.camera.camera2.pipe.CameraMetadata); Camera2CameraMetadata is the
// Camera2 form.
package androidx.camera.camera2.pipe;

public interface CameraMetadata {
}
