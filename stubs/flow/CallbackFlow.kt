// Stand-in for kotlinx.coroutines.flow.CallbackFlowBuilder (callbackFlow { }) as named in app/core/VariantHolder
// (flow.CallbackFlow): block is the suspending producer (a `suspend ProducerScope<T>.() -> Unit`), then context,
// capacity and overflow policy as the builder takes them. Hands on to kotlinx-coroutines.
package flow

import channels.OverflowPolicy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

@Suppress("UNCHECKED_CAST")
class CallbackFlow(block: Any, context: CoroutineContext, capacity: Int, onBufferOverflow: OverflowPolicy) :
    Flow<Any?> by callbackFlow(block as suspend ProducerScope<Any?>.() -> Unit)
        .buffer(capacity, BufferOverflow.valueOf(onBufferOverflow.name))
        .flowOn(context)
