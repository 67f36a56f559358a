/*
 * A single Function1 whose behaviour is picked by kind when the handler is built: invoke casts the
 * stored target and the incoming argument to the types that kind expects. Some kinds add the
 * argument to a queue or buffer. Some act as predicates and return a Boolean. Some react to a
 * completion throwable by unlocking, completing or closing something, and one creates a camera
 * graph under the registry lock. Others forward a string over a Flutter method channel. A cast
 * fails with ClassCastException when the target or argument does not match the kind.
 */
package app.runtime;

import kotlin.Unit;

import app.result.ResultBox;

import capture.CaptureTarget;
import androidx.camera.core.impl.DeferrableSurface;

import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;

import camera2.CameraGraphFactory;
import camera2.SessionState;

import cameras.ActiveCamera;
import cameras.ActiveSession;
import cameras.ActiveSessionImpl;
import cameras.CameraActivated;
import cameras.CameraDeviceSetup;
import androidx.camera.camera2.pipe.FrameMetadata;

import kotlinx.atomicfu.AtomicInt;
import kotlin.Pair;
import channels.Pipe;
import kotlin.collections.ArrayDeque;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.camera2.pipe.CameraGraphId;
import androidx.camera.camera2.pipe.core.ProcessingQueue;
import pipe.GraphRegistry;
import app.notificationpreview.ChatKeyboardChannel;
import app.notificationpreview.FeedVolumeChannel;
import queues.CameraFactoryParams;
import shared.ValueBox;
import targets.TargetKey;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.selects.SelectInstance;

public final class CallbackHandler implements Function1 {
    /**
     * Kinds 0 to 18 have their own case in invoke; any other value falls to the default branch,
     * which expects a CameraDeviceSetup target.
     */
    public final int kind;
    public final Object target;
    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The select instance is not stored; this constructor always gives kind 3, so only the mutex
     * is kept.
     */
    public CallbackHandler(MutexImpl target, SelectInstance select) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        int tag = this.kind;
        Object target = this.target;
        switch(tag) {
        case 0:
            ((ArrayDeque)((ProcessingQueue)target).queue).addLast(argument);
            return Unit.INSTANCE;
        case 1:
            ((ArrayDeque)((CameraFactoryParams)target).buffer).addLast(argument);
            return Unit.INSTANCE;
        case 2: {
            // True when every required key's value is among its allowed values.
            Map<?, ?> map = (Map<?, ?>)target;
            FrameMetadata captureResult = (FrameMetadata)argument;
            Intrinsics.checkNotNullParameter(captureResult, "frameMetadata");
            // An empty map returns true. With {K -> [1, 2]} and a frame whose K value is 3,
            // contains fails and the result is false; a missing key yields null, which matches
            // only a list that holds null.
            for(Map.Entry entryOfAnyRequiredKey : map.entrySet()) {
                if(!CollectionsKt.contains((List)entryOfAnyRequiredKey.getValue(), captureResult.get((CaptureResult.Key)entryOfAnyRequiredKey.getKey()))){
                    return false;
                }
            }
            return true;
        }
        case 3: {
            MutexImpl lock = (MutexImpl)target;
            Throwable error = (Throwable)argument;
            // Releases the mutex with a null owner, whatever throwable arrived, including null.
            lock.unlock(null);
            return Unit.INSTANCE;
        }
        case 4: {
            Function1 emit = (Function1)target;
            // The value is unwrapped and put in a new ResultBox before being passed to the stored
            // function.
            Object value = ((ResultBox)argument).value;
            emit.invoke(new ResultBox(value));
            return Unit.INSTANCE;
        }
        case 5: {
            TargetKey key = (TargetKey)target;
            // Boolean result: true when the target's key equals the stored key; areEqual also
            // treats two nulls as equal.
            return Intrinsics.areEqual(((CaptureTarget)argument).key, key);
        }
        case 6: {
            AbstractCollection shape = (AbstractCollection)target;
            // A collection that contains itself prints a placeholder instead of recursing into its
            // own string form.
            String string = argument == shape ? "(this Collection)" : String.valueOf(argument);
            return string;
        }
        case 7: {
            ValueBox box = (ValueBox)target;
            Void entry = (Void)argument;
            // The argument is ignored; the box's value at call time is returned.
            return box.value;
        }
        case 8: {
            CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)target;
            Throwable error = (Throwable)argument;
            // A null throwable means success and completes the future with null; a
            // CancellationException cancels it, and any other error fails it.
            if (error != null) {
                if (error instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(error);
                }
            } else {
                completer.set(null);
            }
            return Unit.INSTANCE;
        }
        case 9: {
            SessionState sessionState = (SessionState)target;
            Throwable error = (Throwable)argument;
            // Clears the pending job reference on every completion, success or failure.
            sessionState.pendingJob = null;
            return Unit.INSTANCE;
        }
        case 10: {
            CameraGraphFactory factory = (CameraGraphFactory)target;
            CameraGraph.Config config = (CameraGraph.Config)argument;
            Intrinsics.checkNotNullParameter(config, "config");
            GraphRegistry registry = factory.registry;
            CameraGraph graph;
            synchronized(registry.lock) {
                // The closed check and the creation both run while holding registry.lock; a closed
                // registry throws IllegalStateException and creates nothing.
                if (registry.closed) {
                    throw new IllegalStateException("Check failed.");
                }
                AtomicInt counter = CameraGraphId.cameraGraphIds;
                // The id comes from a process-wide counter, so each call gets a new number: a
                // counter at 4 gives "CameraGraph-5".
                String s = "CameraGraph-" + counter.incrementAndGet();
                graph = registry.create(config, new CameraGraphId(s));
            }
            return graph;
        }
        case 11: {
            List surfaces = (List)target;
            Throwable error = (Throwable)argument;
            // Closes every surface in list order, whether or not an error was passed.
            for(DeferrableSurface surface : (List<DeferrableSurface>)surfaces) {
                surface.close();
            }
            return Unit.INSTANCE;
        }
        case 12: {
            List values = (ArrayList)target;
            Map.Entry entry = (Map.Entry)argument;
            Intrinsics.checkNotNullParameter(entry, "it");
            // Predicate that is true when the entry's value is one of the listed values.
            return values.contains(entry.getValue());
        }
        case 13: {
            Map keys = (LinkedHashMap)target;
            Map.Entry entry = (Map.Entry)argument;
            Intrinsics.checkNotNullParameter(entry, "it");
            // Tests the entry's value, not its key, against the map's keys, and is true when the
            // value is absent.
            return !keys.containsKey(entry.getValue());
        }
        case 14: {
            ChatKeyboardChannel chatKeyboardChannel = (ChatKeyboardChannel)target;
            String owner = (String)argument;
            Intrinsics.checkNotNullParameter(owner, "owner");
            // Sends "unavailable" with the owner in a one-entry map; the null result callback
            // means no reply is handled.
            chatKeyboardChannel.channel.invokeMethod("unavailable", MapsKt.mapOf(new Pair("owner", owner)), null);
            return Unit.INSTANCE;
        }
        case 15: {
            FeedVolumeChannel plugin = (FeedVolumeChannel)target;
            String lease = (String)argument;
            Intrinsics.checkNotNullParameter(lease, "lease");
            // Sends "volumeIntent" carrying the lease string in the same way.
            plugin.channel.invokeMethod("volumeIntent", MapsKt.mapOf(new Pair("lease", lease)), null);
            return Unit.INSTANCE;
        }
        case 16:
            ((io.flutter.plugin.common.MethodChannel.Result)target).success((String)argument);
            return Unit.INSTANCE;
        case 17: {
            CompletableDeferred deferred = (CompletableDeferred)target;
            Throwable error = (Throwable)argument;
            Unit done = Unit.INSTANCE;
            // Completes with Unit whatever the throwable.
            deferred.complete(done);
            return done;
        }
        case 18: {
            ActiveSession session = (ActiveSession)target;
            Throwable error = (Throwable)argument;
            CompletableDeferred closed = ((ActiveSessionImpl)session).closed;
            Unit done = Unit.INSTANCE;
            // Marks the session's closed deferred done with Unit, whatever the throwable.
            closed.complete(done);
            return done;
        }
        default: {
            CameraDeviceSetup setup = (CameraDeviceSetup)target;
            ActiveCamera activeCamera = (ActiveCamera)argument;
            Intrinsics.checkNotNullParameter(activeCamera, "activeCamera");
            CameraFactoryParams cameraFactoryParams = setup.processingQueue;
            CameraActivated event = new CameraActivated(activeCamera);
            ((Pipe)cameraFactoryParams.channel).trySend(event);
            return Unit.INSTANCE;
        }
        }
    }
}
