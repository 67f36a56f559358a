/*
 * Wraps a target object, an argument and an integer kind in a Runnable whose run() casts both
 * values to the types that kind expects and performs one action. The actions include stream and
 * consumer hand-offs, camera callbacks, executor bookkeeping, notification dispatch, playlist id
 * remapping, Flutter method-channel replies and video renderer events forwarded to the player.
 * Nothing is checked at construction, so a kind paired with objects of the wrong types fails only
 * when run() casts them. Any kind above 22, or below 0, falls to the last branch, which expects a
 * renderer event dispatcher and a playback event.
 */
package app.tasks

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.view.Surface
import android.view.WindowInsetsAnimationController
import bridges.VideoSizeBridge
import camera.Responder
import capture.CaptureCallbackAdapter
import androidx.media3.common.util.Assertions
import com.google.common.collect.ImmutableList
import common.DeferredConsumer
import androidx.media3.exoplayer.ExoPlayerImpl
import consumers.OutcomeConsumer
import controllers.ControllerHolder
import core.BasaltSurface
import core.Dispatch
import emitters.Emitter
import emitters.PlayerEmitters
import events.EventInvocation
import executor.SequentialExecutor
import features.GuestLinkIntake
import androidx.media3.extractor.SeekMap
import app.notificationpreview.ImeAnimationRequest
import androidx.core.content.res.ResourcesCompat.FontCallback
import forwarding.EventForwarder
import io.flutter.plugin.common.MethodChannel
import java.io.InputStream
import kotlin.jvm.internal.Ref.ObjectRef
import lists.ListUpdateTask
import androidx.media3.common.Format
import androidx.media3.common.VideoSize
import app.notificationpreview.AccountDeletionStorage
import app.notificationpreview.ImeAnimationController
import app.notificationpreview.IncomingShareStore
import app.notifications.ChatNotificationManager
import notifications.NotificationScheduler
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter
import outcomes.Outcome
import androidx.media3.exoplayer.DecoderCounters
import player.PlaybackEvent
import androidx.media3.exoplayer.DecoderReuseEvaluation
import player.VideoSizeEvent
import analytics.EventAction
import playlist.PlaylistUpdate
import playlist.Transition
import playlists.PlaylistTracker
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod
import sync.StateChange
import sync.StateMachine
import tasks.UpdateTask
import tracks.TrackInfo
import tracks.TrackRegistry
import tracks.WaveformChangePreserve
import tracks.XLayoutToTbInstant
import androidx.media3.exoplayer.video.VideoRendererEventListener
import org.apache.tika.parser.external.ExternalParser

/**
 * The three constructor values are the only state; callers choose kind and must supply target and
 * arg of exactly the types that branch casts to.
 */
class DispatchRunnable(
    val target: Any?,
    val arg: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Fixes kind at 21, so running the task takes the branch that records the format as the
     * player's video format.
     */
    constructor(owner: VideoRendererEventListener.EventDispatcher, format: Format, evaluation: DecoderReuseEvaluation) : this(owner, format, 21)

    /**
     * Branches only on kind; each branch casts target and arg before use, so a mismatched pairing
     * throws ClassCastException here rather than where the task was built.
     */
    override fun run() {
    when (kind) {
        0 -> {
            ExternalParser.b(target as Process, arg as InputStream)
        }
        1 -> {
            target as AsyncProcessor
            arg as TotalCounter

            arg.startTotalCount()
        }
        2 -> {
            (target as OutcomeConsumer).accept(arg as Outcome)
        }
        3 -> {
            target as ListUpdateTask
            arg as ArrayList<*>

            // Passes the list straight to the task's listener; only ArrayList<*> is checked, so
            // the element types are not verified.
            target.listener.onListChanged(arg)
        }
        4 -> {
            (target as DeferredConsumer).accept(arg)
        }
        5 -> {
            (target as ProgressiveMediaPeriod).setSeekMap(arg as SeekMap)
        }
        6 -> {
            (target as EventForwarder).sink.send(arg)
        }
        7 -> {
            target as FontCallback; target.onFontRetrieved(arg as Typeface)
        }
        8 -> {
            // The responder is cast a second time to the adapter that holds the callback, and the
            // aborted sequence is reported with id -1.
            val responder = target as Responder
            (responder as CaptureCallbackAdapter).callback.onCaptureSequenceAborted(arg as CameraCaptureSession, -1)
        }
        9 -> {
            target as StateMachine; target.handle(arg as StateChange)
        }
        10 -> {
            // Releases the Surface first, then the SurfaceTexture.
            target as Surface; arg as SurfaceTexture; target.release(); arg.release()
        }
        11 -> {
            target as SequentialExecutor
            arg as Runnable

            // The flag is set before the task runs and removed in the finally block, so it is
            // cleared even when arg.run() throws.
            val flag =
                target.runningTask
            // Set flag before
            // invoking.
            flag.set(java.lang.Boolean.TRUE)
            try {
                arg.run()
            } finally {
                flag.remove()
            }
        }
        12 -> {
            target as NotificationScheduler
            arg as ObjectRef<*>

            // A new manager is built from the scheduler's context each time this branch runs.
            val manager = ChatNotificationManager(target.context)
            // The ObjectRef carries the Runnable that was queued; the identity comparison below
            // tells whether it is still the latest work queued for the package.
            val work = arg.element as Runnable
            // Holding the shared lock keeps the lookup and removal in pendingWork atomic with
            // respect to other code that holds the same lock.
            synchronized(ChatNotificationManager.lock) {
                // With no current session nothing is dispatched and the pending entry is left in
                // place.
                if (manager.getCurrentSession() != null) {
                    val notifier = manager.notifier
                    val pendingWork = NotificationScheduler.pendingWork
                    val context = notifier.context
                    // Only the most recently queued work for this package may dispatch.
                    if (pendingWork.get(context.packageName) === work) {
                        // The entry is removed before dispatchNext, so a later run carrying the
                        // same work no longer matches and does nothing.
                        pendingWork.remove(context.packageName)
                        notifier.dispatchNext()
                    }
                }
            }
        }
        13 -> {
            target as UpdateTask
            arg as PlaylistUpdate

            // Reaches the playlist tracker through the host surface; checkState throws
            // IllegalStateException unless the tracker is already prepared.
            val holder = (target.host as BasaltSurface).bas_referential as ControllerHolder
            val owner = holder.tracker as PlaylistTracker
            Assertions.checkState(owner.prepared)
            val keys = arg.transitions
            // knownIds holds every id already mapped, so each transition is applied at most once:
            // it is skipped when its old id is unknown or its new id is already known.
            val oldMap = owner.knownIds
            val iterator = keys.listIterator(0)
            while (iterator.hasNext()) {
                val pair = iterator.next() as Transition
                val oldStableId = pair.oldId
                val entry = pair.entry
                val newStableId = pair.newId
                // Example: for a transition from a to b with a known and b unknown, URIs are built
                // for b and b is added to knownIds, so a later a-to-b transition in the same list
                // is skipped.
                if (oldMap.contains(oldStableId) && !oldMap.contains(newStableId)) {
                    val outMediaSources = ImmutableList.Builder<Uri>()
                    val outSubtitleSources = ImmutableList.Builder<Uri>()
                    val trackInfos = owner.trackInfos
                    val timestampAdjustedPlaceholderTestUris = entry.uriOverrides

                    for (item in trackInfos) {
                        val trackInfo = item as TrackInfo
                        // Each track must already hold a URI under the old id; the non-null cast
                        // throws if none is stored.
                        val oldUri = trackInfo.urisById.get(oldStableId) as Uri
                        val trackKey = trackInfo.descriptor.key
                        // An override stored under the track's descriptor key takes precedence;
                        // otherwise a URI is built from the old URI and the entry.
                        val placeholderUri: Uri? = if (timestampAdjustedPlaceholderTestUris.containsKey(trackKey))
                            timestampAdjustedPlaceholderTestUris.get(trackKey) as Uri
                        else
                            PlaylistTracker.uriBuilderFor(oldUri, entry).build()

                        if (placeholderUri != null) {
                            // Both builders grow in step, so index i of the media list always
                            // pairs with index i of the subtitle list.
                            outMediaSources.add(placeholderUri)
                            outSubtitleSources.add(oldUri)
                        }
                    }

                    // The tracker's three groups are passed in this fixed order, each with the
                    // same pair of builders.
                    PlaylistTracker.appendMapped(pair, owner.firstGroup,
                            outMediaSources, outSubtitleSources)
                    PlaylistTracker.appendMapped(pair, owner.secondGroup,
                            outMediaSources, outSubtitleSources)
                    PlaylistTracker.appendMapped(pair, owner.thirdGroup,
                            outMediaSources, outSubtitleSources)

                    // The new id is recorded whether or not a listener is set.
                    oldMap.add(newStableId)

                    val listener = owner.listener
                    if (listener != null) {
                        val adjustedPlaceholderUris = outMediaSources.build()
                        val originalPlaceholderUris = outSubtitleSources.build()
                        val cb2Map = (listener.registry as TrackRegistry).entriesByUri
                        // The paired lists must stay the same length, or checkState throws before
                        // any registry entry is changed.
                        Assertions.checkState(adjustedPlaceholderUris.size == originalPlaceholderUris.size)
                        for (i in 0 until adjustedPlaceholderUris.size) {
                            // Each original URI must already be registered; the entry found for it
                            // is reused for the adjusted URI.
                            val wcp = cb2Map.get(originalPlaceholderUris.get(i)) as WaveformChangePreserve
                            val adjustedUri = adjustedPlaceholderUris.get(i)
                            wcp.trackInfo.urisById.put(newStableId, adjustedUri)
                            val placeholders = wcp.placeholders
                            // Placeholders are shared per adjusted URI: the first time a URI
                            // appears a placeholder holding newStableId is created, and later
                            // appearances add the id to its set.
                            val existing = placeholders.get(adjustedUri) as XLayoutToTbInstant?
                            if (existing == null) {
                                placeholders.put(adjustedUri, XLayoutToTbInstant(wcp.owner, adjustedUri, newStableId))
                            } else {
                                existing.ids.add(newStableId)
                            }
                            // Registers the adjusted URI to the same entry, so later lookups by
                            // either URI find it.
                            cb2Map.put(adjustedUri, wcp)
                        }
                    }
                }
            }
            // After all transitions the version is stored and refresh is called with
            // Long.MIN_VALUE + 1, the value of Media3's C.TIME_UNSET.
            owner.currentVersion = arg.version; owner.refresh(-9223372036854775807L)
        }
        14 -> {
            target as AccountDeletionStorage
            val mainHandler = target.mainHandler
            arg as MethodChannel.Result
            try {
                // Commits an edit with no changes; check turns a false commit result into an
                // exception, so a failed commit also reaches the catch block.
                val prefs = target.appContext.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE)
                check(prefs.edit().commit())
                // A StorageReply of kind 4 is posted to the main handler on success, and one of
                // kind 5 after any exception.
                mainHandler.post(StorageReply(arg, 4))
            } catch (ex: Exception) {
                mainHandler.post(StorageReply(arg, 5))
            }
        }
        15 -> {
            target as ImeAnimationController
            // Cancels only when this request is still the current one and has no controller, so a
            // superseded request or one that already has a controller is left alone.
            arg as ImeAnimationRequest; if (target.currentRequest === arg && (arg.controller as WindowInsetsAnimationController?) == null) target.cancelAnimation(arg)
        }
        16 -> {
            target as GuestLinkIntake
            arg as MethodChannel.Result

            val destroyed = target.destroyed
            // Answers only while the bridge is not destroyed.
            if (!destroyed) {
                arg.error(
                    "unavailable",
                    "Guest link intake unavailable",
                    null,
                )
            }
        }
        17 -> {
            target as IncomingShareStore
            arg as MethodChannel.Result

            // Answers only while the store is not closed (its activity is gone).
            if (!target.closed) {
                arg.error("storage_unavailable", "Incoming share unavailable", null)
            }
        }
        18 -> {
            target as VideoSizeBridge
            arg as VideoSize
            (target.owner as PlayerEmitters).videoSizeEmitter.emit(arg)
        }
        19 -> {
            (target as Emitter).emit(arg as VideoSize)
        }
        20 -> {
            target as VideoRendererEventListener.EventDispatcher
            arg as VideoSize
            val listener = target.listener
            val tag = ExoPlayerImpl.TAG
            val player = listener.player
            // The size is stored on the player before listeners receive event 25, so handlers that
            // read player.videoSize see the new value.
            player.videoSize = arg
            player.listeners.sendEvent(25, VideoSizeEvent(arg))
        }
        21 -> {
            target as VideoRendererEventListener.EventDispatcher
            arg as Format
            val listener = target.listener
            val tag = ExoPlayerImpl.TAG
            val player = listener.player
            // Stores the format, then sends analytics event 1017 stamped with the time from
            // readingEventTime.
            player.videoFormat = arg
            val analytics = player.analytics
            analytics.sendEvent(analytics.readingEventTime(), 1017, EventAction(15))
        }
        22 -> {
            target as VideoRendererEventListener.EventDispatcher
            val counters = arg as DecoderCounters
            // Synchronizes with writers of the counters.
            synchronized(counters) {}
            val listener = target.listener
            val tag = ExoPlayerImpl.TAG
            val player = listener.player
            val analytics = player.analytics
            // The event time comes from the playing period, and the stored video format is cleared
            // only after event 1020 has been sent.
            val eventTime = analytics.eventTimeFor(analytics.periodTracker.playingPeriod as MediaSource.MediaPeriodId)
            analytics.sendEvent(eventTime, 1020, EventInvocation(eventTime, counters, 12))
            player.videoFormat = null
        }
        else -> {
            // Every kind not matched above is treated as a playback event and delivered through
            // the player's event handler.
            target as VideoRendererEventListener.EventDispatcher
            arg as PlaybackEvent
            val listener = target.listener
            val tag = ExoPlayerImpl.TAG
            Dispatch.deliver(listener.player.eventHandler, arg)
        }
    }
    }
}
