/*
 * Calls the block in the caller's coroutine and returns its result unchanged.
 */
package app.runtime

import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.invokeSuspend(block: suspend () -> T): T {
    return block()
}
