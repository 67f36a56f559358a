/*
 * A coroutine body that appends its stored item to the queue's buffer, moves everything the
 * channel holds without suspending into that buffer, logs it, and passes the whole buffer to the
 * queue's callback. create keeps its first argument as the item to append.
 */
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
        PruneProcessingCoroutine coroutine = new PruneProcessingCoroutine(this.owner, completion);
        coroutine.result = outcome;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // A failed resume result is rethrown here before any buffer change.
        kotlin.ResultKt.throwOnFailure(outcome);
        Object pending = this.result;
        CameraFactoryParams queue = this.owner;
        ArrayDeque buffer = (ArrayDeque) queue.buffer;
        buffer.addLast(pending);
        Pipe channel = (Pipe) queue.channel;
        // Move everything already waiting in the channel into the buffer.
        for (Object element = channel.tryReceive(); !(element instanceof ChannelResult.Failed); element = channel.tryReceive()) {
            PipeResults.check(element);
            buffer.addLast(element);
        }
        String message = "PruningProcessingQueue: Pruning " + buffer;
        Log.d("CXCP", message);

        ((Function1) queue.callback).invoke(buffer);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh instance for each call, so the stored item belongs to that call
        // only.
        PruneProcessingCoroutine coroutine = (PruneProcessingCoroutine) create(scope, (Continuation) completion);
        Unit done = Unit.INSTANCE;
        // Runs the body at once on the calling thread and always returns Unit.
        coroutine.invokeSuspend(done);
        return done;
    }
}
