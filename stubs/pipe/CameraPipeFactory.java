// Stand-in for CameraPipe's creation function (as pipe.CameraPipeFactory).
package pipe;

public final class CameraPipeFactory {
    public static CameraPipe create(CameraConfig config) {
        return new CameraPipe(config);
    }
}
