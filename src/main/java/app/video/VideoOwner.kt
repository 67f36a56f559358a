package app.video

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Trace
import androidx.media3.common.PlaybackException
import app.channel.ReplyWrapper
import app.config.PlayerConfig
import app.core.PlayerEventChannel
import app.core2.PlayerCallback
import app.factory.PlayerFactory
import app.player.CreateCallback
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
    @JvmField val context: Context,
    @JvmField val messenger: BinaryMessenger,
    val textureRegistry: FlutterRenderer,
) : VideoOwnerApi {
    @JvmField val commandQueue = PlayerFactory(18)
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val handlerThread = HandlerThread("LetsVideoOwner").apply { start() }
    @JvmField val threadHandler = Handler(handlerThread.looper)

    /**
     * Read with isResetting in checkNotClosing; while either says closing or resetting, new
     * main-thread calls are refused.
     */
    @JvmField @Volatile var available = true
    internal var isResetting = false

    @JvmField val sessions = LinkedHashMap<Long, PlayerSession>()

    /**
     * Throws IllegalStateException when called off the main looper, as well as when closing or
     * resetting.
     */
    internal fun checkNotClosing() {
        checkState()
        if (!available || isResetting) throw IllegalStateException("Video engine is closing or resetting")
    }

    override fun createPlayer(assetInfo: FileUtils): Long {
        checkNotClosing()
        val sourceFactory = PluginHost.buildSource(assetInfo)
        // Post-increment, so if nextId is 5 this player gets id 5 and the next gets 6.
        val playerId = host.nextId++
        val sessionId = playerId.toString()
        val flutterState = host.flutterState
        val applicationContext = flutterState.applicationContext
        val engine = VideoPlayer(
            messenger = PlayerEventChannel.create(flutterState.binaryMessenger, sessionId),
            player = sourceFactory.n(),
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
     * The player is built on the handler thread (PlayerCreateTask); DispatchTask kind 0 then
     * answers callback on the main thread with the player and texture ids.
     */
    override fun createForTextureView(options: FileUtils, callback: CreateCallback) {
        checkNotClosing()
        val asset = PluginHost.buildSource(options)
        val playerId = host.nextId++
        val surfaceProducer = textureRegistry.createSurfaceProducer()
        val session = PlayerSession(playerId, surfaceProducer)
        sessions[playerId] = session
        val config = PlayerConfig(PlayerEventChannel.create(messenger, playerId.toString()))
        threadHandler.post(PlayerCreateTask(this, session, config, surfaceProducer.surface, true, asset, null, callback, surfaceProducer))
    }

    override fun dispose(playerId: Long, callback: (Result<Unit>) -> Unit) {
        checkNotClosing()
        val engine = host.playerEngines.remove(playerId)
        if (engine != null) {
            engine.dispose()
            callback(Result.success(Unit))
            return
        }
        whenReleased(sessions[playerId] ?: throw IllegalArgumentException("No video player with id $playerId"), callback)
    }

    /**
     * Resets all players: new calls are refused until the last session is released, then
     * TaskCallback kind 0 answers reply.
     */
    override fun initialize(reply: ReplyWrapper) {
        checkNotClosing()
        for (engine in host.playerEngines.values) engine.dispose()
        host.playerEngines.clear()
        val pending = sessions.values.toList()
        if (pending.isEmpty()) {
            reply(Result.success(Unit))
            return
        }
        isResetting = true
        val counter = Ref.IntRef().apply { element = pending.size }
        val errorRef = Ref.ObjectRef<Throwable?>()
        for (session in pending) {
            whenReleased(session, TaskCallback(counter, errorRef, this, reply, 0) as (Result<Unit>) -> Unit)
        }
    }

    /**
     * A session is disposed only once. An initError from releasePlayer skips the surface and
     * channel teardown and becomes the result.
     */
    fun disposePlayer(session: PlayerSession) {
        checkState()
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
        // Stored so that whenReleased after disposal answers with the same result.
        session.lastError = result.exceptionOrNull()
        Trace.beginSection(if (session.lastError == null) "LetsVideoOwner.close.confirmed" else "LetsVideoOwner.close.failed")
        Trace.endSection()
        session.released = true
        // Only a clean close drops the session from the map; a failed one stays listed.
        if (session.lastError == null) sessions.remove(session.id)
        val error = session.lastError
        val callbackResult = if (error == null) Result.success(Unit) else Result.failure<Unit>(error)
        // Copied and cleared first. A callback that registers again then sees released and is
        // answered at once, instead of changing the list during iteration.
        val callbacks = session.pendingCallbacks.toList() as List<(Result<Unit>) -> Unit>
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
    fun whenReleased(session: PlayerSession, callback: (Result<Unit>) -> Unit) {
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
    fun releasePlayer(session: PlayerSession) {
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
        @JvmStatic fun checkState() = check(Looper.myLooper() == Looper.getMainLooper())
        @JvmStatic fun closedError() = IllegalStateException("Video player is closing or unavailable")
    }
}
