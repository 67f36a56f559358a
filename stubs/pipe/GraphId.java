// Stand-in for CameraPipe's CameraGraphId (as pipe.GraphId): a name, and the counter ids are numbered from.
package pipe;

public final class GraphId {
    public static final atomic.SequenceCounter COUNTER = new atomic.SequenceCounter(0);

    public final String name;

    public GraphId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
