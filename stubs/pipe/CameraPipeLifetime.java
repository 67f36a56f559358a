// Stand-in for CameraPipe's CameraPipeLifetime (as pipe.CameraPipeLifetime): the shutdown actions by stage.
package pipe;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public final class CameraPipeLifetime {
    public final Object cameraPipeJob;
    public final EnumMap<ShutdownStage, List<Runnable>> actions = new EnumMap<>(ShutdownStage.class);

    public CameraPipeLifetime(Object cameraPipeJob) {
        this.cameraPipeJob = cameraPipeJob;
    }

    public synchronized void addShutdownAction(ShutdownStage stage, Runnable action) {
        actions.computeIfAbsent(stage, key -> new ArrayList<>()).add(action);
    }
}
