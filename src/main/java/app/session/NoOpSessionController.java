/*
 * Inert SessionController: close and every setter do nothing, isReady and isActive report false,
 * getOutput returns null, and configure returns false without touching any device.
 */
package app.session;

import core.SessionOutput;

import pipeline.DeviceConfig;
import pipeline.SessionConfig;
import pipeline.SessionListener;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpSessionController implements SessionController {
    @Override
    public final void close() {}

    @Override
    public final void setListener(SessionListener sessionListener) {}

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean configure(DeviceConfig deviceConfig, SessionConfig sessionConfig) {
        // Only sessionConfig is checked, and a null value makes Intrinsics throw; deviceConfig may
        // be null.
        Intrinsics.checkNotNullParameter(sessionConfig, "sessionConfig");
        return false;
    }

    @Override
    public final void setPaused(boolean paused) {}

    @Override
    public final void setMirrored(boolean mirrored) {}

    @Override
    public final SessionOutput getOutput() {
        return null;
    }
}
