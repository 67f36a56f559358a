package allerix;

import java.util.Set;
import java.util.concurrent.ThreadFactory;

/** Thread factory whose kind selects the thread name; kind 1 is Tika's SimpleThreadPoolExecutor factory. */
public final class WorkerThreadFactory implements ThreadFactory {

    /**
     * Selects the thread name. Kind 1 names it as Tika's pool does, and any value above 2 gets the
     * notification-preview name.
     */
    public final int threadKind;

    public WorkerThreadFactory(final int threadKind) {
        this.threadKind = threadKind;
    }

    /**
     * Named threads are daemons, so they never keep the process alive.
     */
    @Override
    public Thread newThread(final Runnable runnable) {
        switch (threadKind) {
            case 0: {
                // Reading the field initialises GatheringAlleRixPlugin.
                final Set allowedMethods = GatheringAlleRixPlugin.allowedMethods;
                final String name = "gathering-guest-journal";
                final Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
            case 1:
                return new Thread(runnable, "Tika Executor Thread");
            case 2: {
                final String name = "lets-media-identity";
                final Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
            default: {
                final String name = "lets-notification-preview";
                final Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
        }
    }
}
