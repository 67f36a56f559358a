// Stand-in for CameraX's direct executor (renamed P.a_2): runs each task on the calling thread.
package P;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
