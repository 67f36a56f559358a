// Stand-in for CameraX Recorder's setup retry task (as recorder.RetrySetup).
package recorder;

import java.util.concurrent.Future;

public final class RetrySetup {
    public boolean cancelled;
    public Future scheduledFuture;
}
