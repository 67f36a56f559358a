// Stand-in for CameraPipe's camera graph registry (as pipe.GraphRegistry): the graphs it made, until closed.
package pipe;

import java.util.ArrayList;
import java.util.List;

import graph.Graph;

public final class GraphRegistry {
    public final Object lock = new Object();
    public boolean closed;
    public final List<Graph> graphs = new ArrayList<>();

    public Graph create(GraphConfig config, GraphId id) {
        Graph graph = new Graph(config, id);
        graphs.add(graph);
        return graph;
    }
}
