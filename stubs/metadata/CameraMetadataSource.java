// Stand-in for CameraPipe's Camera2 metadata provider (as metadata.CameraMetadataSource): the parts it is built from.
package metadata;

public final class CameraMetadataSource {
    public final Object cameraEvents;
    public final Object cameraCompat;
    public final Object managerWrapper;
    public final Object cameraQuirks;
    public final Object timeSource;
    public final Object interop;
    public final Object threads;

    public CameraMetadataSource(Object cameraEvents, Object cameraCompat, Object managerWrapper, Object cameraQuirks,
            Object timeSource, Object interop, Object threads) {
        this.cameraEvents = cameraEvents;
        this.cameraCompat = cameraCompat;
        this.managerWrapper = managerWrapper;
        this.cameraQuirks = cameraQuirks;
        this.timeSource = timeSource;
        this.interop = interop;
        this.threads = threads;
    }
}
