// Stand-in for a CameraPipe availability monitor (renamed z.c0_2): p = its CameraManager.
package z;

import android.hardware.camera2.CameraManager;

public final class c0_2 {
    public final CameraManager p;

    public c0_2(CameraManager p) {
        this.p = p;
    }
}
