// Stand-in for Media3 HandlerWrapper (media.HandlerWrapper): a Handler; post(task, atFront) queues at the front when asked.
package media;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable task, boolean atFront) {
        return atFront ? handler.postAtFrontOfQueue(task) : handler.post(task);
    }
}
