// Stand-in for CameraPipe's AndroidDevicePolicyManagerWrapper (androidx.camera.camera2.pipe.compat): whether the
// device policy disables cameras.
package androidx.camera.camera2.pipe.compat;

import android.app.admin.DevicePolicyManager;

public final class AndroidDevicePolicyManagerWrapper {
    public final DevicePolicyManager devicePolicyManager;

    public AndroidDevicePolicyManagerWrapper(DevicePolicyManager devicePolicyManager) {
        this.devicePolicyManager = devicePolicyManager;
    }
}
