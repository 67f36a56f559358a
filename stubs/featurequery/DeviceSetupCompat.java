// Stand-in for androidx.camera.featurecombinationquery.CameraDeviceSetupCompat (as featurequery.DeviceSetupCompat); built from a context.
package featurequery;

import android.content.Context;

public class DeviceSetupCompat {
    public final Context context;

    public DeviceSetupCompat(Context context) {
        this.context = context;
    }
}
