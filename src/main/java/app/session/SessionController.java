/*
 * Contract for a controller that configures, pauses, mirrors and closes a session, reports its
 * readiness and activity, and exposes its output.
 */
package app.session;

import core.SessionOutput;

import pipeline.DeviceConfig;
import pipeline.SessionConfig;
import pipeline.SessionListener;

public interface SessionController {

    void close();

    void setListener(SessionListener sessionListener);

    boolean isReady();

    boolean isActive();

    boolean configure(DeviceConfig deviceConfig, SessionConfig sessionConfig);

    void setPaused(boolean paused);

    void setMirrored(boolean mirrored);

    SessionOutput getOutput();
}
