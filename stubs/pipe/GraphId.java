// Stand-in for CameraPipe's CameraGraphId (as pipe.GraphId): a name, and the counter ids are numbered from.
package pipe;

public final class GraphId {
    public static final kotlinx.atomicfu.AtomicInt COUNTER = kotlinx.atomicfu.AtomicFU.atomic(0);

    public final String name;

    public GraphId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
