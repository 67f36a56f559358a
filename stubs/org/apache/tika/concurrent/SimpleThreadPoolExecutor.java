// Stand-in for org.apache.tika.concurrent.SimpleThreadPoolExecutor (Apache Tika): b is its thread factory.
package org.apache.tika.concurrent;

public class SimpleThreadPoolExecutor {
    public static Thread b(Runnable runnable) {
        return new Thread(runnable, "Tika Executor Thread");
    }
}
