// Stand-in for androidx.camera.featurecombinationquery.Camera2CameraDeviceSetupCompatProvider; built from a context.
package androidx.camera.featurecombinationquery;

import android.content.Context;

/**
 * Only keeps the context it was built from.
 */
public class Camera2CameraDeviceSetupCompatProvider implements CameraDeviceSetupCompatProvider {
    public final Context context;

    public Camera2CameraDeviceSetupCompatProvider(Context context) {
        this.context = context;
    }
}
