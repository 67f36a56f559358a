// Stand-in for a CameraX shared executor singleton (as executor.SharedDefaults): runs each task on the calling thread.
package executor;

import java.util.concurrent.Executor;

public final class SharedDefaults implements Executor {
    public static volatile SharedDefaults instance;

    public final int kind;

    public SharedDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
