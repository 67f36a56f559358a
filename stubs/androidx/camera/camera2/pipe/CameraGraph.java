// Stand-in for CameraPipe's CameraGraph (androidx.camera.camera2.pipe.CameraGraph): a graph made from a config under an
// id; CameraGraph.Config is only used as a type.
package androidx.camera.camera2.pipe;

public final class CameraGraph {
    public static final class Config {
    }

    public final Config config;
    public final CameraGraphId id;

    public CameraGraph(Config config, CameraGraphId id) {
        this.config = config;
        this.id = id;
    }
}
