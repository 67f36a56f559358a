// Stand-in for CameraX's HandlerScheduledExecutorService (androidx.camera.core.impl.utils.executor), a handler-backed
// executor.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Posts tasks to the handler; a refused post throws RejectedExecutionException.
 */
public final class HandlerScheduledExecutorService implements Executor {
    public final Handler mHandler;

    public HandlerScheduledExecutorService(Handler handler) {
        this.mHandler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!mHandler.post(command)) {
            throw new RejectedExecutionException(mHandler + " is shutting down");
        }
    }
}
