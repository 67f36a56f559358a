// Stand-in for CameraPipe's device policy check (as backend.DevicePolicy): whether the device policy disables cameras.
package backend;

import android.app.admin.DevicePolicyManager;

public final class DevicePolicy {
    public final DevicePolicyManager manager;

    public DevicePolicy(DevicePolicyManager manager) {
        this.manager = manager;
    }
}
