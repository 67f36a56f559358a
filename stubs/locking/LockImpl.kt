// Stand-in for kotlinx.coroutines.sync.MutexImpl as named in the CameraPipe code (locking.LockImpl); hands on to a
// kotlinx-coroutines Mutex. lock(continuation) is the renamed non-suspending form of lock(owner = null): it returns
// SuspendMarker.COROUTINE_SUSPENDED when it suspended.
package locking

import coroutines.Resumable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import suspension.SuspendMarker

class LockImpl(locked: Boolean) : Lock, Mutex by Mutex(locked) {
    fun lock(continuation: Resumable): Any? {
        val block: suspend () -> Unit = { lock(null) }
        val result = block.startCoroutineUninterceptedOrReturn(continuation)
        return if (result === COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else result
    }
}
