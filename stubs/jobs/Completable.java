// Stand-in for kotlinx.coroutines.CompletableDeferred as named in the CameraPipe code (jobs.Completable).
package jobs;

import kotlinx.coroutines.CompletableDeferred;

public interface Completable extends CompletableDeferred<Object> {
}
