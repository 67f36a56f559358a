// Stand-in for kotlinx.coroutines.Job as named in app/core/VariantHolder (coroutines.JobHandle); hands on to a
// kotlinx-coroutines Job(parent).
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalForInheritanceCoroutinesApi::class)
class JobHandle(parent: Job?) : CompletableJob by Job(parent)
