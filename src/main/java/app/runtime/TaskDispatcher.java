/*
 * A Runnable that carries a kind, an int value and a target, and whose run casts the target and
 * applies the value to it according to the kind. The cases adjust thread priority, deliver int
 * callbacks, release a player slot, change recorder source state, queue a player state update,
 * resize an audio buffer, report system UI visibility to Flutter, and return a free input buffer
 * index to an encoder. A target whose type does not match its kind fails with ClassCastException
 * when run.
 */
package app.runtime;

import analytics.AnalyticsCollector;
import audio.FocusRequest;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import callbacks.IntListener;
import capture.IntCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;
import encoder.EncoderInput;
import events.EventDispatch;
import logging.Logs;
import media.HandlerWrapper;
import androidx.media3.exoplayer.ExoPlayerImpl;
import media.PlaybackStateQueue;
import player.PlayerCore;
import player.PlayerListener;
import player.StateUpdate;
import androidx.media3.common.util.Assertions;
import queues.CameraFactoryParams;
import androidx.camera.video.Recorder.RecordingRecord;
import androidx.camera.video.Recorder.SetupVideoTask;
import androidx.camera.video.Recorder;
import session.SessionCallback;
import shared.Holder;
import tasks.DeferredCall;

import android.os.Looper;

import com.evnotro.lets_app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.concurrent.Future;

/**
 * Runnable that runs one of several small tasks, selected by {@code kind},
 * with an int argument and a target object.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * Kind 0 runs the wrapped task after setting the thread priority to value.
     */
    public TaskDispatcher(int value, Runnable target) {
        this.kind = 0;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        int source = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (source) {
            case 0: {
                Runnable task = (Runnable) target;
                // The priority applies to the current thread and stays in force after the task
                // returns.
                android.os.Process.setThreadPriority(value);
                task.run();
                break;
            }
            case 1: {
                Holder volume = (Holder) target;
                // Without a registered callback the value is dropped.
                IntListener callback = (IntListener) ((CameraFactoryParams) volume.held).callback;
                if (callback != null) {
                    callback.onChanged(value);
                    break;
                }
                break;
            }
            case 2: {
                FocusRequest request = (FocusRequest) target;
                request.listener.onAudioFocusChange(value);
                break;
            }
            case 3: {
                PlayerCore player = (PlayerCore) target;
                AnalyticsCollector collector = player.analytics;
                // value must be a valid slot index, otherwise the array access throws before the
                // analytics event is sent.
                player.slots[value].component.release();
                collector.sendEvent(collector.currentEventTime(), 1033, new EventDispatch(24));
                break;
            }
            case 4: {
                Recorder recorder = (Recorder) target;
                int previousState = recorder.mSourceState;
                // The new state is stored before the comparison, so a repeated state only logs.
                recorder.mSourceState = value;
                String stateName = String.valueOf(value);
                String concat;
                if (previousState != value) {
                    concat = "Video source has transitioned to state: ".concat(stateName);
                    Logs.debug("Recorder", concat);
                    // Only states 3 and 2 trigger work; other changes are logged and nothing more.
                    if (value != 3) {
                        if (value != 2) {
                            break;
                        } else {
                            // The encoder is told its source stopped only if the non-streaming
                            // timeout was still cancellable. A timeout that already ran or was
                            // cancelled is left alone. cancel(false) does not interrupt.
                            if (recorder.mSourceNonStreamingTimeout != null && recorder.mSourceNonStreamingTimeout.cancel(false)) {
                                EncoderImpl encoder = recorder.mVideoEncoder;
                                if (encoder != null) {
                                    Recorder.notifyEncoderSourceStopped(encoder);
                                    break;
                                } else {
                                    break;
                                }
                            }
                            break;
                        }
                    } else {
                        // With no active surface, any retry setup is cancelled and dropped, and
                        // then video is set up again.
                        if (recorder.mActiveSurface == null) {
                            SetupVideoTask retrySetup = recorder.mSetupVideoTask;
                            if (retrySetup != null) {
                                // The retry is marked cancelled only once; its future is cancelled
                                // without interrupting and dropped.
                                if (!retrySetup.mIsFailedRetryCanceled) {
                                    boolean cancelled = true;
                                    retrySetup.mIsFailedRetryCanceled = cancelled;
                                    Future future = retrySetup.mRetryFuture;
                                    if (future != null) {
                                        future.cancel(false);
                                        retrySetup.mRetryFuture = null;
                                    }
                                }
                                recorder.mSetupVideoTask = null;
                            }
                            recorder.setupVideo(false);
                            break;
                        } else {
                            RecordingRecord recording = recorder.mInProgressRecording;
                            // With an active surface, the recorder is flagged for reset, and a
                            // recording still running is failed with error code 4.
                            recorder.mNeedsResetBeforeNextStart = true;
                            if (recording != null && !recording.stopped) {
                                recorder.onInProgressRecordingInternalError(recording, 4, null);
                            }
                            break;
                        }
                    }
                } else {
                    concat = "Video source transitions to the same state: ".concat(stateName);
                    Logs.debug("Recorder", concat);
                    break;
                }
            }
            case 5: {
                PlayerListener listener = ((SessionCallback) target).listener;
                String tag = ExoPlayerImpl.TAG;
                PlaybackStateQueue queue = listener.player.stateQueue;
                StateUpdate update = new StateUpdate(value, 2);
                // The update must run on the queue handler's looper, or checkState throws.
                Assertions.checkState(Looper.myLooper() == ((HandlerWrapper) queue.handler).handler.getLooper());
                // The pending operation count is raised before the deferred call is queued.
                queue.pendingOperations++;
                queue.enqueue(new DeferredCall(queue, update, 15));
                Integer current = (Integer) queue.current;
                queue.apply(value);
                break;
            }
            case 6: {
                BufferedAudioStream stream = (BufferedAudioStream) target;
                int previousSize = stream.mBufferSize;
                // An unchanged size skips both the rounding and the log.
                if (previousSize != value) {
                    int frameBytes = stream.mBytesPerFrame;
                    // This rounds down to whole frames, e.g. 1001 with 4 bytes per frame gives 250
                    // * 4 = 1000. mBytesPerFrame must be non-zero, or the division throws.
                    value /= frameBytes;
                    stream.mBufferSize = value * frameBytes;
                    String message = new StringBuilder("Update buffer size from ").append(previousSize).append(" to ")
                            .append(stream.mBufferSize).toString();
                    Logs.debug("BufferedAudioStream", message);
                } else {
                    break;
                }
                break;
            }
            case 7: {
                io.flutter.embedding.engine.systemchannels.PlatformChannel holder =
                        ((io.flutter.plugin.platform.PlatformPlugin.SystemUiVisibilityListener) target).platformPlugin.platformChannel;
                // Bit 4 clear reports true and bit 4 set reports false: a value of 6 has the bit
                // set and sends false.
                if ((value & 4) == 0) {
                    MethodChannel methodChannel = holder.channel;
                    methodChannel.invokeMethod("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.TRUE}), null);
                } else {
                    MethodChannel methodChannel = holder.channel;
                    methodChannel.invokeMethod("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.FALSE}), null);
                }
                break;
            }
            case 8: {
                EncoderInput input = (EncoderInput) target;
                EncoderImpl encoder = input.encoder;
                // After a reset, incoming frames are only logged and their buffer index is not
                // queued.
                if (input.reset) {
                    Logs.warn(encoder.mTag, "Receives input frame after codec is reset.");
                } else {
                    // A state that is not an enum gives -1 and reaches the throwing default.
                    // Ordinals 1 to 6 return the index to the free queue and try to pair it with
                    // waiting acquisitions, while 0, 7 and 8 drop it.
                    int ordinal = encoder.mState instanceof Enum ? ((Enum<?>) encoder.mState).ordinal() : -1;
                    switch (ordinal) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            encoder.mFreeInputBufferIndexQueue.offer(value);
                            encoder.matchAcquisitionsAndFreeBufferIndexes();
                            break;
                        default:
                            IllegalStateException illegalStateException = new IllegalStateException("Unknown state: ".concat(String.valueOf(encoder.mState)));
                            throw illegalStateException;
                    }
                }
                break;
            }
            case 9:
                ((IntCallback) target).accept(value);
                break;
            default:
                MainActivity mainActivity = (MainActivity) target;
                // The value is applied directly as the window's soft input mode.
                mainActivity.getWindow().setSoftInputMode(value);
                break;

        }
    }

    /**
     * The boolean is not used; this constructor always gives kind 3.
     */
    public TaskDispatcher(PlayerCore target, int value, boolean flag) {
        this.kind = 3;
        this.target = target;
        this.value = value;
    }

    /**
     * Any kind is accepted; values outside 0 to 9 reach the default branch, which needs a
     * MainActivity target.
     */
    public TaskDispatcher(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
