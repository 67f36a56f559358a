package app.runtime;

import analytics.AnalyticsCollector;
import audio.FocusRequest;
import audiostream.BufferingAudioStream;
import callbacks.IntListener;
import capture.IntCallback;
import encoder.Encoder;
import encoder.EncoderInput;
import events.EventDispatch;
import format.Formats;
import logging.Logs;
import media.HandlerWrapper;
import androidx.media3.exoplayer.ExoPlayerImpl;
import media.PlaybackStateQueue;
import player.PlayerCore;
import player.PlayerListener;
import player.StateUpdate;
import androidx.media3.common.util.Assertions;
import queues.CameraFactoryParams;
import recorder.RecordingSession;
import recorder.RetrySetup;
import recorder.VideoRecorder;
import session.SessionCallback;
import shared.EnumOrdinals;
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
     * Kind 0 runs target at the thread priority given by value.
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
        // The kind picks the branch and how target is cast. A target of the wrong type throws
        // ClassCastException.
        switch (source) {
            case 0: {
                Runnable task = (Runnable) target;
                // This changes the priority of the calling thread, which then runs the task. The
                // priority is not restored afterwards.
                android.os.Process.setThreadPriority(value);
                task.run();
                break;
            }
            case 1: {
                Holder volume = (Holder) target;
                // A null callback makes this a no-op.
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
                // value must be a valid index into slots. The component is released before event
                // 1033 is sent.
                player.slots[value].component.release();
                collector.sendEvent(collector.currentEventTime(), 1033, new EventDispatch(24));
                break;
            }
            case 4: {
                VideoRecorder recorder = (VideoRecorder) target;
                int previousState = recorder.videoSourceState;
                // The new state is stored even when it equals the old one, and only the log
                // message differs.
                recorder.videoSourceState = value;
                String stateName = Formats.sourceStateName(value);
                String concat;
                if (previousState != value) {
                    concat = "Video source has transitioned to state: ".concat(stateName);
                    Logs.debug("Recorder", concat);
                    // Only states 3 and 2 trigger work. Any other new state is just stored and
                    // logged.
                    if (value != 3) {
                        if (value != 2) {
                            break;
                        } else {
                            // The encoder is reset only if the pending reset was still
                            // cancellable. A reset that already ran or was cancelled is left
                            // alone. cancel(false) does not interrupt.
                            if (recorder.pendingReset != null && recorder.pendingReset.cancel(false)) {
                                Encoder encoder = recorder.videoEncoder;
                                if (encoder != null) {
                                    VideoRecorder.resetEncoder(encoder);
                                    break;
                                } else {
                                    break;
                                }
                            }
                            break;
                        }
                    } else {
                        // With no active recording, any retry setup is cancelled and dropped, and
                        // then video is set up again.
                        if (recorder.activeRecording == null) {
                            RetrySetup retrySetup = recorder.retrySetup;
                            if (retrySetup != null) {
                                if (!retrySetup.cancelled) {
                                    boolean cancelled = true;
                                    retrySetup.cancelled = cancelled;
                                    Future future = retrySetup.scheduledFuture;
                                    if (future != null) {
                                        // The scheduled retry is cancelled without interrupting
                                        // it, and the future reference is cleared.
                                        future.cancel(false);
                                        retrySetup.scheduledFuture = null;
                                    }
                                }
                                // The retry setup is cleared even when it was already cancelled.
                                recorder.retrySetup = null;
                            }
                            recorder.setupVideo(false);
                            break;
                        } else {
                            RecordingSession recording = recorder.inProgressRecording;
                            // With an active recording, the source is marked idle. An unstopped
                            // in-progress recording is finalized with code 4.
                            recorder.videoSourceIdle = true;
                            if (recording != null && !recording.stopped) {
                                recorder.finalizeRecording(recording, 4, null);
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
                // This must run on the looper of the queue's handler, or the state check fails.
                Assertions.checkState(Looper.myLooper() == ((HandlerWrapper) queue.handler).handler.getLooper());
                // The pending count is raised before the deferred call is queued.
                queue.pendingOperations++;
                queue.enqueue(new DeferredCall(queue, update, 15));
                Integer current = (Integer) queue.current;
                queue.apply(value);
                break;
            }
            case 6: {
                BufferingAudioStream stream = (BufferingAudioStream) target;
                int previousSize = stream.bufferSize;
                // The comparison uses the requested size before rounding, so a request that rounds
                // to the current size still rewrites and logs.
                if (previousSize != value) {
                    int frameBytes = stream.bytesPerFrame;
                    // This rounds down to whole frames, e.g. 1001 with 4 bytes per frame gives 250
                    // * 4 = 1000. bytesPerFrame must be non-zero, or the division throws.
                    value /= frameBytes;
                    stream.bufferSize = value * frameBytes;
                    String str = Formats.startBuilder("Update buffer size from ", previousSize, " to ")
                            .append(stream.bufferSize).toString();
                    Logs.debug("BufferedAudioStream", str);
                } else {
                    break;
                }
                break;
            }
            case 7: {
                io.flutter.embedding.engine.systemchannels.PlatformChannel holder =
                        ((io.flutter.plugin.platform.PlatformPlugin.SystemUiVisibilityListener) target).platformPlugin.platformChannel;
                // Sends true when bit 0x4 of value is clear and false when it is set. No result
                // callback is passed.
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
                Encoder encoder = input.encoder;
                // Frames that arrive after a reset are logged and dropped.
                if (input.reset) {
                    Logs.warn(encoder.tag, "Receives input frame after codec is reset.");
                } else {
                    int ordinal = EnumOrdinals.ordinalOf(encoder.state);
                    // Ordinals 0, 7 and 8 drop the input. Ordinals 1 to 6 queue it and drain. Any
                    // other ordinal throws.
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
                            encoder.inputQueue.offer(value);
                            encoder.drain();
                            break;
                        default:
                            IllegalStateException illegalStateException = new IllegalStateException("Unknown state: ".concat(Formats.encoderStateName(encoder.state)));
                            throw illegalStateException;
                    }
                }
                break;
            }
            case 9:
                ((IntCallback) target).accept(value);
                break;
            default:
                // Any kind outside 0 to 9 lands here, so target must then be MainActivity and
                // value a soft input mode.
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.getWindow().setSoftInputMode(value);
                break;

        }
    }

    /**
     * flag is ignored. This always builds kind 3.
     */
    public TaskDispatcher(PlayerCore target, int value, boolean flag) {
        this.kind = 3;
        this.target = target;
        this.value = value;
    }

    /**
     * kind must match the type of target expected by run.
     */
    public TaskDispatcher(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
