// Stand-in for CameraPipe's Camera2 device controller (as backend.CaptureController): the parts it is built from.
package backend;

public final class CaptureController {
    public final Object metadataSource;
    public final Object managerWrapper;
    public final Object availabilityMonitor;
    public final Object timeSource;
    public final Object devicePolicy;
    public final Object sessionFactory;
    public final Object interop;
    public final Object threads;

    public CaptureController(Object metadataSource, Object managerWrapper, Object availabilityMonitor, Object timeSource,
            Object devicePolicy, Object sessionFactory, Object interop, Object threads) {
        this.metadataSource = metadataSource;
        this.managerWrapper = managerWrapper;
        this.availabilityMonitor = availabilityMonitor;
        this.timeSource = timeSource;
        this.devicePolicy = devicePolicy;
        this.sessionFactory = sessionFactory;
        this.interop = interop;
        this.threads = threads;
    }
}
