// Stand-in for the holder CameraPipe puts its internal backend factory in (as app.core.BackendHolder).
package app.core;

public final class BackendHolder {
    public final Object backend;

    public BackendHolder(Object backend) {
        this.backend = backend;
    }
}
