// Stand-in for androidx.camera.video.Recorder: the video-source and recording state the tree reads; the encoders are the
// device's. SetupVideoTask is the video setup retry task, RecordingRecord a recording.
package androidx.camera.video;

import java.util.concurrent.Future;

import androidx.camera.video.internal.encoder.EncoderImpl;

public class Recorder {
    /** Recorder.SetupVideoTask: whether its failed retry was cancelled, and the scheduled retry. */
    public static final class SetupVideoTask {
        public boolean mIsFailedRetryCanceled;
        public Future mRetryFuture;
    }

    /** Recorder.RecordingRecord, as the stand-in marks it stopped. */
    public static final class RecordingRecord {
        public boolean stopped;
    }

    public int mSourceState;
    public Future mSourceNonStreamingTimeout;
    public EncoderImpl mVideoEncoder;
    public Object mActiveSurface;
    public SetupVideoTask mSetupVideoTask;
    public RecordingRecord mInProgressRecording;
    public boolean mNeedsResetBeforeNextStart;

    public static void notifyEncoderSourceStopped(EncoderImpl encoder) {
        encoder.mFreeInputBufferIndexQueue.clear();
    }

    public void setupVideo(boolean retry) {
    }

    public void onInProgressRecordingInternalError(RecordingRecord recording, int error, Throwable cause) {
        recording.stopped = true;
        if (mInProgressRecording == recording) {
            mInProgressRecording = null;
        }
    }
}
