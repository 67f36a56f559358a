// Stand-in for androidx.camera.video.Recorder (as recorder.VideoRecorder): the video-source and recording state the
// tree reads; the encoders are the device's.
package recorder;

import java.util.concurrent.Future;

import encoder.Encoder;

public class VideoRecorder {
    public int videoSourceState;
    public Future pendingReset;
    public Encoder videoEncoder;
    public Object activeRecording;
    public RetrySetup retrySetup;
    public RecordingSession inProgressRecording;
    public boolean videoSourceIdle;

    public static void resetEncoder(Encoder encoder) {
        encoder.inputQueue.clear();
    }

    public void setupVideo(boolean retry) {
    }

    public void finalizeRecording(RecordingSession recording, int error, Throwable cause) {
        recording.stopped = true;
        if (inProgressRecording == recording) {
            inProgressRecording = null;
        }
    }
}
