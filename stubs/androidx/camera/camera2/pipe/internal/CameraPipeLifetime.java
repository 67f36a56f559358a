// Stand-in for CameraPipe's CameraPipeLifetime (androidx.camera.camera2.pipe.internal.CameraPipeLifetime): the shutdown
// actions by ShutdownType.
package androidx.camera.camera2.pipe.internal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public final class CameraPipeLifetime {
    /** CameraPipeLifetime.ShutdownType: the stages of a shutdown. */
    public enum ShutdownType {
        SCOPE,
        THREAD
    }

    public final Object cameraPipeJob;
    public final EnumMap<ShutdownType, List<Runnable>> actions = new EnumMap<>(ShutdownType.class);

    public CameraPipeLifetime(Object cameraPipeJob) {
        this.cameraPipeJob = cameraPipeJob;
    }

    public synchronized void addShutdownAction(ShutdownType shutdownType, Runnable action) {
        actions.computeIfAbsent(shutdownType, key -> new ArrayList<>()).add(action);
    }
}
