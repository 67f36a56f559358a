// Stand-in for kotlinx.coroutines.channels.ConflatedBufferedChannel as named in camerax/media/MediaUtils
// (app.sync.ConflatedBufferedChannel): a channel of the given capacity that drops by the overflow policy instead of
// suspending; hands on to a kotlinx-coroutines Channel.
package app.sync

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class ConflatedBufferedChannel<E>(capacity: Int, onBufferOverflow: BufferOverflow, onUndeliveredElement: ((E) -> Unit)?) :
    BufferedChannel<E>(
        Channel(capacity, onBufferOverflow, onUndeliveredElement)
    )
