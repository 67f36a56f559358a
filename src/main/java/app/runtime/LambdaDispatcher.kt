/*
 * Maps an integer id to one of many unrelated single-argument behaviours, letting one class stand
 * in for many callbacks. The id is fixed at construction, and invoke switches on it on each call,
 * casting the argument as that branch needs. Branches format arrays, log failed camera callback
 * results, drive and query a video player, build ordering and filter fragments, and take a first
 * code point. The code-point branch also handles any id outside 0 to 28.
 */
package app.runtime

import android.util.Log
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayerImpl
import app.camerax.CallbackErrorLogger
import io.flutter.plugins.camerax.ResultCompat
import androidx.camera.core.Logger
import app.media.OrderByCondition
import app.query.QueryBuilder
import app.video.ExoPlayerAudioTrackData
import app.video.NativeAudioTrackData
import app.video.VideoPlayer
import io.sentry.Integration
import io.sentry.flutter.SentryFlutterPlugin
import kotlinx.coroutines.CoroutineDispatcher

// Several single-argument lambdas merged into one class; id selects which one runs.
class LambdaDispatcher(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Takes a logger but keeps nothing from it, so the result behaves exactly like
     * LambdaDispatcher(id).
     */
    constructor(logger: CallbackErrorLogger, id: Int) : this(id)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // For most branches, a wrong argument type throws a cast exception instead of returning a
        // value.
        return when (id) {
            // Nested arrays recurse through a fresh id-0 dispatcher, so arrayOf(1, arrayOf(2, 3))
            // yields "[1, [2, 3]]". A non-array, including null, goes through toString.
            0 -> if (o is Array<*>) o.joinToString(prefix = "[", postfix = "]", transform = LambdaDispatcher(0) as (Any?) -> CharSequence) else o.toString()
            1 -> {
                o as List<*>
                Unit
            }
            2 -> {
                val result = o as ResultCompat
                // Cases 2 to 6 share this shape and differ only in the logged tag. A failure is
                // assumed to carry a non-null exception, and each of these cases returns null.
                if (result.isFailure) {
                    CallbackErrorLogger.logError("Analyzer.analyze", result.exception!!)
                }
                null
            }
            3 -> {
                val result = o as ResultCompat
                if (result.isFailure) {
                    CallbackErrorLogger.logError("DeviceOrientationManager.onDeviceOrientationChanged", result.exception!!)
                }
                null
            }
            4 -> {
                val result = o as ResultCompat
                if (result.isFailure) {
                    CallbackErrorLogger.logError("Observer.onChanged", result.exception!!)
                }
                null
            }
            5 -> {
                val result = o as ResultCompat
                if (result.isFailure) {
                    CallbackErrorLogger.logError("SystemServicesManager.onCameraError", result.exception!!)
                }
                null
            }
            6 -> {
                val result = o as ResultCompat
                if (result.isFailure) {
                    CallbackErrorLogger.logError("VideoRecordEventListener.onEvent", result.exception!!)
                }
                null
            }
            7 -> (o as F.S0_2).i
            8 -> {
                // Cases 8 and 12 differ only in the flag passed to updatePlayWhenReady.
                val player = (o as VideoPlayer).exoPlayer as ExoPlayerImpl
                player.verifyApplicationThread()
                player.updatePlayWhenReady(true, 1)
                Unit
            }
            9 -> {
                val video = o as VideoPlayer
                val list = ArrayList<Any>()
                val player = video.exoPlayer as ExoPlayerImpl
                player.verifyApplicationThread()
                val tracks = player.playbackInfo.trackSelectorResult.tracks
                // Each entry records its group index and its index within that group, so the first
                // track of the third group is reported as (2, 0).
                for (groupIndex in 0 until tracks.groups.size) {
                    val group = tracks.groups[groupIndex] as Tracks.Group
                    // 1 is the audio track type
                    if (group.mediaTrackGroup.type == 1) {
                        for (trackIndex in 0 until group.length) {
                            val format = group.mediaTrackGroup.formats[trackIndex]
                            val isSelected = group.trackSelected[trackIndex]
                            // Format fields use -1 for an unknown value, which becomes null here:
                            // a bitrate of -1 yields null, while 128000 yields 128000L.
                            val bitrate = format.bitrate
                            val sampleRate = format.sampleRate
                            val channelCount = format.channelCount
                            list.add(
                                ExoPlayerAudioTrackData(
                                    groupIndex.toLong(),
                                    trackIndex.toLong(),
                                    format.label,
                                    format.language,
                                    isSelected,
                                    if (bitrate != -1) bitrate.toLong() else null,
                                    if (sampleRate != -1) sampleRate.toLong() else null,
                                    if (channelCount != -1) channelCount.toLong() else null,
                                    format.codecs
                                )
                            )
                        }
                    }
                }
                NativeAudioTrackData(list)
            }
            // Cases 10 and 11 read the positions without the thread check that cases 8, 9 and 12
            // perform.
            10 -> ((o as VideoPlayer).exoPlayer as ExoPlayerImpl).bufferedPosition
            11 -> ((o as VideoPlayer).exoPlayer as ExoPlayerImpl).currentPosition
            12 -> {
                val player = (o as VideoPlayer).exoPlayer as ExoPlayerImpl
                player.verifyApplicationThread()
                player.updatePlayWhenReady(false, 1)
                Unit
            }
            13 -> b0.i_2.b
            14 -> SentryFlutterPlugin.Companion.a(o as Integration)
            15 -> null
            16 -> o == null
            17 -> {
                // Cases 17, 25, 26 and 27 check that the argument is a String and return the
                // placeholder "?".
                o as String
                "?"
            }
            // Yields null instead of throwing when the argument is not a CoroutineDispatcher.
            18 -> o as? CoroutineDispatcher
            19 -> {
                val condition = o as OrderByCondition
                // Writes the direction in lowercase, so a descending condition on column name
                // gives "name desc".
                val order = if (condition.isAsc) "asc" else "desc"
                "${condition.column} $order"
            }
            20 -> {
                // Unlike case 19, reads a map and writes an uppercase direction: {column=name,
                // isAsc=false} gives "name DESC". A missing key fails the cast.
                val map = o as Map<*, *>
                val column = map["column"] as String
                val isAsc = map["isAsc"] as Boolean
                "$column ${if (isAsc) "ASC" else "DESC"}"
            }
            21 -> {
                o as y.I_2
                true
            }
            22 -> {
                // Cases 22 and 23 ignore the argument and log only when debug logging is enabled
                // for the CXCP tag.
                if (Logger.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed")
                }
                Unit
            }
            23 -> {
                if (Logger.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed")
                }
                Unit
            }
            24 -> {
                o as y.m0_2
                Unit
            }
            25 -> {
                o as String
                "?"
            }
            26 -> {
                o as String
                "?"
            }
            27 -> {
                QueryBuilder.shared
                o as String
                "?"
            }
            // Interpolates the argument without any check, so 1 gives "media_type = 1" and null
            // gives "media_type = null".
            28 -> "media_type = $o"
            else -> {
                val text = o as String
                // Returns the first Unicode code point as a string and keeps a surrogate pair
                // whole. An empty string throws IndexOutOfBoundsException.
                text.substring(0, text.offsetByCodePoints(0, 1))
            }
        }
    }
}
