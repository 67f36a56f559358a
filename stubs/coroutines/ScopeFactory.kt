// Stand-in for kotlinx.coroutines.Job() and CoroutineScope(context) as named in app/core/VariantHolder
// (coroutines.ScopeFactory); hands on to kotlinx-coroutines.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object ScopeFactory {
    @JvmStatic
    fun createJob(): JobHandle = JobHandle(null)

    @JvmStatic
    fun createScope(context: CoroutineContext): Scope2 {
        val scope = CoroutineScope(context)
        return object : Scope2 {
            override val coroutineContext: CoroutineContext
                get() = scope.coroutineContext
        }
    }
}
