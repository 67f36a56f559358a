// Stand-in for kotlinx.coroutines.CompletableDeferredImpl as named in the CameraPipe code (jobs.DeferredValue);
// hands on to a kotlinx-coroutines CompletableDeferred.
package jobs

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalForInheritanceCoroutinesApi::class)
class DeferredValue @JvmOverloads constructor(parent: Job? = null) :
    Completable, CompletableDeferred<Any?> by CompletableDeferred(parent)
