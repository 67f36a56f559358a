// Stand-in for CameraPipe's Permissions (androidx.camera.camera2.pipe.core.Permissions): made from the CameraPipe context.
package androidx.camera.camera2.pipe.core;

import android.content.Context;

public final class Permissions {
    public final Context cameraPipeContext;

    public Permissions(Context cameraPipeContext) {
        this.cameraPipeContext = cameraPipeContext;
    }
}
