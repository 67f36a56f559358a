// Stand-in for CameraPipe's camera graph factory (as camera2.CameraGraphFactory): its registry.
package camera2;

public final class CameraGraphFactory {
    public final pipe.GraphRegistry registry;

    public CameraGraphFactory(pipe.GraphRegistry registry) {
        this.registry = registry;
    }
}
