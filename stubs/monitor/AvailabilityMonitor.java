// Stand-in for CameraPipe's camera availability monitor (as monitor.AvailabilityMonitor).
package monitor;

public final class AvailabilityMonitor {
    public Object cameraManager;
    public Object threads;
    public Object cameraPipeJob;
    public Object events;
}
