// Stand-in for CameraPipe's ThreadFactory.withAndroidPriority (as app.runtime.PriorityThreadFactory): each thread first
// sets its Android priority, then runs its work.
package app.runtime;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int androidPriority;
    public final ThreadFactory delegate;

    public PriorityThreadFactory(int androidPriority, ThreadFactory delegate) {
        this.androidPriority = androidPriority;
        this.delegate = delegate;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return delegate.newThread(new TaskDispatcher(androidPriority, runnable));
    }
}
