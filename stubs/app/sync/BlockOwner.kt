// Stand-in for kotlinx.coroutines.channels.SendChannel (its suspending send, renamed run) as named in
// app/sync/SuspendBlockRunner (app.sync.BlockOwner).
package app.sync

interface BlockOwner {
    suspend fun run(element: Any?)
}
