// Stand-in for kotlinx.coroutines.channels.BufferOverflow as named in camerax/media/MediaUtils (app.sync.BufferOverflow).
package app.sync;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
