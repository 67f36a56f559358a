// Stand-in for CameraPipe's CoroutineMutex (androidx.camera.camera2.pipe.core.CoroutineMutex): a coroutine mutex.
package androidx.camera.camera2.pipe.core;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class CoroutineMutex {
    public final Mutex mutex = MutexKt.Mutex(false);
}
