// Stand-in for CameraPipe's CoroutineMutex (as app.sync.SharedResource): a resource guarded by a coroutine mutex.
package app.sync;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class SharedResource {
    public final Mutex mutex = MutexKt.Mutex(false);
}
