// Stand-in for kotlinx.coroutines.channels.Channel.CHANNEL_DEFAULT_CAPACITY as named in camerax/media/MediaUtils
// (app.sync.ChannelDefaults.defaultCapacity): 64 unless the kotlinx system property sets it.
package app.sync;

public final class ChannelDefaults {
    public static final int defaultCapacity = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64);

    private ChannelDefaults() {
    }
}
