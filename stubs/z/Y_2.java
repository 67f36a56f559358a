// Stand-in for CameraPipe's Camera2CameraMetadata (renamed z.Y_2): c(key) reads the camera characteristics.
package z;

import android.hardware.camera2.CameraCharacteristics;

public final class Y_2 implements y.r_2 {
    public final CameraCharacteristics characteristics;

    public Y_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object c(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
