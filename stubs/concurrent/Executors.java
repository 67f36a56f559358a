// Stand-in for Glide's Executors (concurrent.Executors): direct = directExecutor(), runs on the calling thread.
package concurrent;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor direct = Runnable::run;

    private Executors() {
    }
}
