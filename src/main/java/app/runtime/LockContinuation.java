package app.runtime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.camera.camera2.pipe.core.ProcessingQueue;

/**
 * Continuation of {@code ProcessingQueue.processingLoop}; re-enters it when resumed.
 */
public final class LockContinuation extends ContinuationImpl {
    public final ProcessingQueue owner;
    public int label;
    public Object result;
    public int state;
    /**
     * owner is stored so that each resume re-enters process with the same token.
     */
    public LockContinuation(ProcessingQueue owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state and records the result before re-entering process.
        this.state |= Integer.MIN_VALUE;
        // process's own return value is passed on: suspended, or its result when it completed.
        return ProcessingQueue.processingLoop(this.owner, this);
    }
}
