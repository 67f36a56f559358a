package app.notificationpreview

import android.content.Context
import android.media.AudioManager
import app.runtime.CallbackHandler
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.BinaryMessenger

class FeedVolumeChannel(context: Context, messenger: BinaryMessenger) {
    @JvmField val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    @JvmField val channel = MethodChannel(messenger, "lets.app/feed_volume")
    @JvmField val leaseHolder = IntakeStore().apply { store = CallbackHandler(this@FeedVolumeChannel, 15) }

    init {
        // init runs after the property initializers above, so the handler is set only once
        // audioManager and leaseHolder exist.
        channel.setMethodCallHandler(ChannelOwnerHandlers(this, 25))
    }
}
