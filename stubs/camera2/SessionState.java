// Stand-in for a CameraPipe capture-session state (as camera2.SessionState): its pending job.
package camera2;

public final class SessionState {
    public Object pendingJob;
}
