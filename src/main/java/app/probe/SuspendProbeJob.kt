package app.probe

import delivery.Delivery
import proberequest.ProbeRequest
import probesource.ProbeSource
import scopes.Scope2

class SuspendProbeJob(val source: ProbeSource, val request: ProbeRequest) {
    /**
     * Returns a new job with the same source and request and does not keep the scope argument.
     */
    fun create(scope: Any?): SuspendProbeJob {
        return SuspendProbeJob(source, request)
    }

    suspend fun invokeSuspend() {
        source.emit(Delivery(request, 1))
    }

    suspend fun invoke(scope: Scope2) {
        create(scope).invokeSuspend()
    }
}
