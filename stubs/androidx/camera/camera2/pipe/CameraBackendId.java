// Stand-in for CameraPipe's CameraBackendId value class (androidx.camera.camera2.pipe.CameraBackendId).
package androidx.camera.camera2.pipe;

public final class CameraBackendId {
    public final String value;

    public CameraBackendId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraBackendId && value.equals(((CameraBackendId) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "CameraBackendId(value=" + value + ")";
    }
}
