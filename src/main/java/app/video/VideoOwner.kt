package app.video

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Trace
import androidx.media3.common.PlaybackException
import app.core.ChannelId
import app.core2.PlayerCallback
import app.player.PlayerEngine
import app.queue.CommandQueue
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Public calls run on the main thread; player release runs on a dedicated handler thread.
 */
internal class VideoOwner(
    val host: PluginHost,
    val context: Context,
    val messenger: BinaryMessenger,
    val textureRegistry: FlutterRenderer,
) : VideoOwnerApi {
    val commandQueue = CommandQueue(18)
    val mainHandler = Handler(Looper.getMainLooper())
    val handlerThread = HandlerThread("LetsVideoOwner").apply { start() }
    val threadHandler = Handler(handlerThread.looper)

    /**
     * Read with isResetting in checkNotClosing; while either says closing or resetting, new
     * main-thread calls are refused.
     */
    @Volatile internal var isAvailable = true
    internal var isResetting = false

    val players = LinkedHashMap<Long, PlayerSession>()

    /**
     * Throws IllegalStateException when called off the main looper, as well as when closing or
     * resetting.
     */
    internal fun checkNotClosing() {
        checkMainThread()
        if (!isAvailable || isResetting) throw IllegalStateException("Video engine is closing or resetting")
    }

    override fun createPlayer(assetInfo: FileUtils): Long {
        checkNotClosing()
        val sourceFactory = PluginHost.buildSource(assetInfo)
        // Post-increment, so if nextId is 5 this player gets id 5 and the next gets 6.
        val playerId = host.nextId++
        val sessionId = playerId.toString()
        val flutterState = host.flutterState
        val applicationContext = flutterState.applicationContext
        val engine = PlayerEngine(
            messenger = ChannelId.create(flutterState.binaryMessenger, sessionId),
            player = sourceFactory.create(),
            config = host.config,
            callback = PlayerCallback(applicationContext, sourceFactory),
            null,
        )
        val hostMessenger = host.flutterState.binaryMessenger
        VideoApi.setUp(hostMessenger, PlayerInstanceApi(engine), sessionId)
        engine.busListener = PlayerCallback(hostMessenger, sessionId, 9)
        host.playerEngines[playerId] = engine
        return playerId
    }

    /**
     * A session is disposed only once. An initError from releasePlayer skips the surface and
     * channel teardown and becomes the result.
     */
    internal fun disposePlayer(session: PlayerSession) {
        checkMainThread()
        if (session.released) return
        val result = session.initError?.let { Result.failure<Unit>(it) } ?: runCatching {
            // The prepared flag ensures the surface producer is released at most once. If release
            // throws, the flag stays false.
            if (!session.prepared) {
                val surfaceProducer = session.surfaceProducer
                surfaceProducer.setCallback(null)
                surfaceProducer.release()
                session.prepared = true
            }
            setUpEventChannel(session)
        }
        // Stored so that addReadyCallback after disposal answers with the same result.
        session.lastError = result.exceptionOrNull()
        Trace.beginSection(if (session.lastError == null) "LetsVideoOwner.close.confirmed" else "LetsVideoOwner.close.failed")
        Trace.endSection()
        session.released = true
        // Only a clean close drops the session from the map; a failed one stays listed.
        if (session.lastError == null) players.remove(session.id)
        val error = session.lastError
        val callbackResult = if (error == null) Result.success(Unit) else Result.failure<Unit>(error)
        // Copied and cleared first. A callback that registers again then sees released and is
        // answered at once, instead of changing the list during iteration.
        val callbacks = session.pendingCallbacks.toList()
        session.pendingCallbacks.clear()
        for (callback in callbacks) callback.invoke(callbackResult)
    }

    // Removes the per-player API handlers and the event stream handler.
    private fun setUpEventChannel(session: PlayerSession) {
        val sessionId = session.id.toString()
        VideoApi.setUp(messenger, null, sessionId)
        EventChannel(messenger, "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.$sessionId").setStreamHandler(null)
    }

    /**
     * The failed flag makes the handlers get removed and the release get posted once, however many
     * callbacks queue.
     */
    internal fun addReadyCallback(session: PlayerSession, callback: (Result<Unit>) -> Unit) {
        if (session.released) {
            val result = session.lastError?.let { Result.failure<Unit>(it) } ?: Result.success(Unit)
            callback.invoke(result)
            return
        }
        session.pendingCallbacks.add(callback)
        if (session.failed) return
        session.failed = true

        setUpEventChannel(session)
        // Posted because releasePlayer asserts it runs on the handler thread's looper.
        threadHandler.post(PlayerStateTask(this, session, 0))
    }

    override fun getLookupKey(asset: String, packageName: String?): String {
        checkNotClosing()
        val flutterState = host.flutterState
        // Package assets are looked up as "packages/<package>/<asset>". Asset "a.mp4" in package
        // "p" gives "packages/p/a.mp4".
        val lookupKey = if (packageName == null) {
            flutterState.keyForAsset.flutterLoader.getLookupKeyForAsset(asset)
        } else {
            flutterState.keyForAssetAndPackageName.flutterLoader.getLookupKeyForAsset(
                "packages${File.separator}$packageName${File.separator}$asset"
            )
        }
        return lookupKey
    }

    // Runs on the handler thread.
    internal fun releasePlayer(session: PlayerSession) {
        check(Looper.myLooper() == handlerThread.looper)
        // Runs once per session. With no player it returns without setting initError.
        if (session.initialized) return
        session.initialized = true
        val player = session.player ?: return

        val result = runCatching {
            val errorRef = Ref.ObjectRef<PlaybackException?>()
            // Attached before release so an error reported during release is caught and rethrown
            // below.
            player.addListener(ReleaseErrorHolder(errorRef))
            Trace.beginSection("LetsVideoOwner.release")
            // The finally keeps the trace section balanced even when release throws.
            try {
                player.release()
            } finally {
                Trace.endSection()
            }
            val failure = errorRef.element
            if (failure != null) throw failure
            // Cleared only on a clean release; after a failure the player reference is kept.
            session.player = null
            session.loadResult = null
        }

        session.initError = result.exceptionOrNull()
        // Empty trace sections act as markers of the outcome.
        Trace.beginSection(if (session.initError == null) "LetsVideoOwner.release.confirmed" else "LetsVideoOwner.release.failed")
        Trace.endSection()
    }

    companion object {
        fun checkMainThread() = check(Looper.myLooper() == Looper.getMainLooper())
        fun closedError() = IllegalStateException("Video player is closing or unavailable")
    }
}
