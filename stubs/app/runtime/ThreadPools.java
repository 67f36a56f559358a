// Stand-in for CameraPipe's thread helpers (as app.runtime.ThreadPools): the default thread factory, prefixed thread
// names and scheduled pools.
package app.runtime;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ThreadPools {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public static ThreadFactory namedFactory(ThreadFactory delegate, String prefix) {
        return new NamedThreadFactory(delegate, prefix, kotlinx.atomicfu.AtomicFU.atomic(0));
    }

    public static ScheduledExecutorService newScheduledPool(ThreadFactory factory, int threads) {
        return Executors.newScheduledThreadPool(threads, factory);
    }
}
