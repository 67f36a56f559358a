// Stand-in for a CameraPipe CameraManager availability callback (renamed z.Z_2).
package z;

import android.hardware.camera2.CameraManager;

public class Z_2 extends CameraManager.AvailabilityCallback {
}
