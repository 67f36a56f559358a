// Stand-in for CameraPipe's Camera2CameraMetadata (androidx.camera.camera2.pipe.compat.Camera2CameraMetadata): get(key)
// reads the camera characteristics.
package androidx.camera.camera2.pipe.compat;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Has only get(key); CameraPipe's class also gives the key lists.
 */
public final class Camera2CameraMetadata implements androidx.camera.camera2.pipe.CameraMetadata {
    public final CameraCharacteristics characteristics;

    public Camera2CameraMetadata(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
