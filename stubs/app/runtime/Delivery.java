// Stand-in for a CameraPipe/CameraX ref-counted resource that closes a while after its last user (as app.runtime.Delivery).
package app.runtime;

import kotlin.jvm.functions.Function0;

public final class Delivery {
    public final Object lock = new Object();
    public boolean closed;
    public int activeCount;
    public int pending;
    public Object closeJob;
    public Object job;
    public final Function0 onClose;
    public final Object scope;

    public Delivery(Object scope, Function0 onClose) {
        this.scope = scope;
        this.onClose = onClose;
    }
}
