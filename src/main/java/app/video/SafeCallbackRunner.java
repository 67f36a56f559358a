/*
 * A ResultTask that runs block with the stored input. It passes the block's return value, or any
 * Throwable as a Result failure, to callback wrapped in a ResultBox. An exception thrown by the
 * callback itself propagates.
 */
package app.video;

import app.runner.ResultTask;
import app.session.TaskInput;

import kotlin.jvm.functions.Function1;

public final class SafeCallbackRunner extends ResultTask {
    public final TaskInput input;

    public SafeCallbackRunner(TaskInput input) {
        this.input = input;
    }

    @Override // app.runner.ResultTask
    public final void execute(Function1 callback, Function1 block) {
        Object result;
        try {
            result = block.invoke(this.input);
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        callback.invoke(new app.result.ResultBox(result));
    }
}
