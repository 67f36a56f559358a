// Stand-in for CameraX Recorder's recording record (as recorder.RecordingSession).
package recorder;

public final class RecordingSession {
    public boolean stopped;
}
