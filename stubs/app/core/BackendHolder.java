// Stand-in for the CameraBackendFactory lambda CameraPipe's provideCameraBackends puts its internal backend in (a
// synthetic class with no source name; as app.core.BackendHolder).
package app.core;

public final class BackendHolder {
    public final Object backend;

    public BackendHolder(Object backend) {
        this.backend = backend;
    }
}
