package app.runtime;

import kotlin.Unit;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import channels.Pipe;
import channels.PipeResults;
import kotlinx.coroutines.channels.ChannelResult;
import kotlin.collections.ArrayDeque;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import queues.CameraFactoryParams;

public final class PruneProcessingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final CameraFactoryParams owner;

    public PruneProcessingCoroutine(CameraFactoryParams owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object outcome, Continuation completion) {
        // Each call gets a fresh instance carrying its element, so concurrent prunes share no
        // result field.
        PruneProcessingCoroutine r = new PruneProcessingCoroutine(this.owner, completion);
        r.result = outcome;
        return r;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Object pending = this.result;
        CameraFactoryParams queue = this.owner;
        ArrayDeque buffer = (ArrayDeque) queue.buffer;
        // The triggering element goes first, then what was already waiting in the channel, keeping
        // arrival order.
        buffer.addLast(pending);
        Pipe channel = (Pipe) queue.channel;
        // Move everything already waiting in the channel into the buffer.
        for (Object obj2 = channel.tryReceive(); !(obj2 instanceof ChannelResult.Failed); obj2 = channel.tryReceive()) {
            PipeResults.check(obj2);
            buffer.addLast(obj2);
        }
        // The whole buffer content is logged.
        String message = "PruningProcessingQueue: Pruning " + buffer;
        Log.d("CXCP", message);

        ((Function1) queue.callback).invoke(buffer);
        Unit res = Unit.INSTANCE;
        return res;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PruneProcessingCoroutine coroutine = (PruneProcessingCoroutine) create(obj, (Continuation) obj2);
        Unit done = Unit.INSTANCE;
        // Runs the body at once on the calling thread and always returns Unit.
        coroutine.invokeSuspend(done);
        return done;
    }
}
