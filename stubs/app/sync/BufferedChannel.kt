// Stand-in for kotlinx.coroutines.channels.BufferedChannel as named in camerax/media/MediaUtils
// (app.sync.BufferedChannel): a channel of the given capacity that suspends senders when full; hands on to a
// kotlinx-coroutines Channel.
package app.sync

import kotlinx.coroutines.channels.Channel

open class BufferedChannel<E> internal constructor(channel: Channel<E>) : Channel<E> by channel {
    constructor(capacity: Int, onUndeliveredElement: ((E) -> Unit)?) :
        this(Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, onUndeliveredElement))
}
