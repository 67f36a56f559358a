// Stand-in for CameraPipe's CameraGraphId (androidx.camera.camera2.pipe.CameraGraphId): a name, and the counter ids are
// numbered from.
package androidx.camera.camera2.pipe;

public final class CameraGraphId {
    public static final kotlinx.atomicfu.AtomicInt cameraGraphIds = kotlinx.atomicfu.AtomicFU.atomic(0);

    public final String name;

    public CameraGraphId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
