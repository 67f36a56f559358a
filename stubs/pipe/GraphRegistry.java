// Stand-in for CameraPipe's camera graph registry (as pipe.GraphRegistry): the graphs it made, until closed.
package pipe;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.camera2.pipe.CameraGraphId;

public final class GraphRegistry {
    public final Object lock = new Object();
    public boolean closed;
    public final List<CameraGraph> graphs = new ArrayList<>();

    public CameraGraph create(CameraGraph.Config config, CameraGraphId id) {
        CameraGraph graph = new CameraGraph(config, id);
        graphs.add(graph);
        return graph;
    }
}
