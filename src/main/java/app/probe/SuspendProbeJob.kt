/*
 * Emits one Delivery, built from request with code 1, to source. invoke first makes a fresh copy
 * with the same source and request, and the scope it is given is not used.
 */
package app.probe

import delivery.Delivery
import proberequest.ProbeRequest
import probesource.ProbeSource
import kotlinx.coroutines.CoroutineScope

class SuspendProbeJob(val source: ProbeSource, val request: ProbeRequest) {
    fun create(scope: Any?): SuspendProbeJob {
        return SuspendProbeJob(source, request)
    }

    suspend fun invokeSuspend() {
        source.emit(Delivery(request, 1))
    }

    suspend fun invoke(scope: CoroutineScope) {
        create(scope).invokeSuspend()
    }
}
