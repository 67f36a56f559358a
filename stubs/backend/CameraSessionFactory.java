// Stand-in for CameraPipe's capture-session factory (as backend.CameraSessionFactory): the parts it is built from.
package backend;

public final class CameraSessionFactory {
    public final Object threads;
    public final Object lifetime;
    public final Object cameraPipeJob;

    public CameraSessionFactory(Object threads, Object lifetime, Object cameraPipeJob) {
        this.threads = threads;
        this.lifetime = lifetime;
        this.cameraPipeJob = cameraPipeJob;
    }
}
