// Stand-in for CameraPipe's AndroidThreads (androidx.camera.camera2.pipe.core.AndroidThreads): the default thread
// factory, prefixed thread names, Android thread priorities (each thread first sets its priority, then runs its
// work) and scheduled pools. The real members are extensions on ThreadFactory; here the factory is the first argument.
package androidx.camera.camera2.pipe.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import app.runtime.NamedThreadFactory;
import app.runtime.TaskDispatcher;

public final class AndroidThreads {
    public static final ThreadFactory factory = Executors.defaultThreadFactory();

    public static ThreadFactory withPrefix(ThreadFactory factory, String namePrefix) {
        return new NamedThreadFactory(factory, namePrefix, kotlinx.atomicfu.AtomicFU.atomic(0));
    }

    public static ThreadFactory withAndroidPriority(ThreadFactory factory, int androidPriority) {
        return runnable -> factory.newThread(new TaskDispatcher(androidPriority, runnable));
    }

    public static ScheduledExecutorService asScheduledThreadPool(ThreadFactory factory, int threads) {
        return Executors.newScheduledThreadPool(threads, factory);
    }
}
