// Stand-in for CameraPipe's CameraGraph (as graph.Graph): a graph made from a config under an id.
package graph;

public final class Graph {
    public final pipe.GraphConfig config;
    public final pipe.GraphId id;

    public Graph(pipe.GraphConfig config, pipe.GraphId id) {
        this.config = config;
        this.id = id;
    }
}
