// Stand-in for a CameraX type with an executor-bound registration M (renamed F.i0_2); the registration is kept.
package F;

import java.util.concurrent.Executor;

public class i0_2 {
    public G_2 registered;
    public Executor executor;
    public Object listener;

    public void M(G_2 target, Executor executor, Object listener) {
        this.registered = target;
        this.executor = executor;
        this.listener = listener;
    }
}
