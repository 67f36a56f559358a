// Stand-in for CameraPipe's GraphLoop (androidx.camera.camera2.pipe.graph.GraphLoop): the current repeating request,
// request processor, graph and 3A parameters, the required parameters and what each command did. The camera is the
// device's: commands are recorded, and handled ones leave the list, as the loop requires.
package androidx.camera.camera2.pipe.graph;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GraphLoop {
    /** Whether captures may be processed. */
    public static final class Policy {
        public boolean active;

        public boolean isActive() {
            return active;
        }
    }

    public Object currentRepeatingRequest;
    public final Policy policy = new Policy();
    public GraphRequestProcessor currentRequestProcessor;
    public Map requiredParameters;
    public Map currentGraphParameters;
    public Map currentGraph3AParameters;
    public Map currentRequiredParameters;
    public final List<Object> handled = new ArrayList<>();

    public GraphLoop(Map requiredParameters) {
        this.requiredParameters = requiredParameters;
        this.currentRequiredParameters = requiredParameters;
    }

    public void reissueRepeatingRequest() {
        handled.add(currentRequiredParameters);
    }

    public void processShutdown(List<GraphCommand> commands) {
        handled.addAll(commands);
        commands.clear();
    }

    public void processRequestProcessor(List<GraphCommand> commands, int idx, GraphCommand.RequestProcessor command) {
        handled.add(commands.remove(idx));
    }

    public void processCapture(List<GraphCommand> commands, int idx, GraphCommand.Capture command, boolean repeatAllowed) {
        handled.add(commands.remove(idx));
    }

    public void processTrigger(List<GraphCommand> commands, int idx, GraphCommand.Trigger command) {
        handled.add(commands.remove(idx));
    }

    public void processRepeat(List<GraphCommand> commands, int idx, boolean captureAllowed) {
        currentRepeatingRequest = commands.remove(idx);
        handled.add(currentRepeatingRequest);
    }

    public void abortRequests(Object requests) {
        handled.add(requests);
    }
}
