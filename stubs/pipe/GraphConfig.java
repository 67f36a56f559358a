// Stand-in for CameraPipe's CameraGraph.Config (as pipe.GraphConfig); only used as a type.
package pipe;

public final class GraphConfig {
}
