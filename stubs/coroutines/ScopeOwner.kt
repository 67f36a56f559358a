// Stand-in for kotlinx.coroutines.SupervisorJob(parent) as named in app/core/VariantHolder (coroutines.ScopeOwner);
// hands on to a kotlinx-coroutines SupervisorJob.
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@OptIn(InternalForInheritanceCoroutinesApi::class)
class ScopeOwner(parent: Job?) : CompletableJob by SupervisorJob(parent)
