// Stand-in for a CameraPipe CameraManager availability callback (renamed z.F_2).
package z;

import android.hardware.camera2.CameraManager;

public class F_2 extends CameraManager.AvailabilityCallback {
}
