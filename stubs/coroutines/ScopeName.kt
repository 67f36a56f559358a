// Stand-in for kotlinx.coroutines.CoroutineName as named in app/core/VariantHolder (coroutines.ScopeName); hands on
// to a kotlinx-coroutines CoroutineName.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName

class ScopeName(name: String) : CoroutineContext.Element by CoroutineName(name)
