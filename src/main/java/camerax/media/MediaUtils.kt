/*
 * Gathers static helpers in the companion of an abstract media class whose subclasses supply
 * flash, mute and input-filter behavior. The helpers include lazily created shared singletons,
 * Android log wrappers that truncate the tag before isLoggable decides whether to call Log, byte
 * and buffer utilities (stream reading, XOR, concatenation, varint length framing, hex-to-UUID
 * text), integer rounding math, Glide thumbnails, TTML style chaining, MediaCodec format checks, a
 * strict edit-recipe parser, channel construction, Flutter LiveData channel registration and
 * camera2-to-CameraX option conversion. Shared state is the companion's mutable fields, above all
 * logLevel, which every log check reads, and the singleton fields on other classes that the
 * getters fill on first use. parseRecipe depends on requireLong and requireInt, and
 * toCaptureRequestMap reads back the tokens that toCameraOption stores.
 */
package camerax.media

import app.notificationpreview.EditSpec

import kotlinx.coroutines.channels.BufferOverflow
import app.sync.BufferedChannel
import app.sync.ChannelDefaults
import app.sync.ConflatedBufferedChannel

import app.tasks.ResultCallback

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

import io.flutter.plugins.camerax.PigeonApiLiveData
import proxy.LiveDataMessageHandler
import io.flutter.plugins.camerax.CameraXLibraryPigeonCodec

import androidx.camera.core.impl.Config

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.ApiException

import com.bumptech.glide.load.resource.bitmap.VideoDecoder

import proto.ProtoField

import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CaptureRequest
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.Log

import com.bumptech.glide.RequestBuilder
import com.google.android.gms.common.api.Status

import androidx.media3.extractor.text.ttml.TtmlStyle

import io.flutter.plugin.common.BasicMessageChannel

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.math.RoundingMode
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.util.regex.Pattern

import com.google.android.gms.tasks.TaskCompletionSource

import app.notifications.CardNotificationHelper
import androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService
import executor.SharedDefaults
import executor.SharedDispatcher
import executor.SharedQueue

import track.TrackType

import transcode.TranscodeSession

import com.google.common.base.Preconditions

import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.signature.ObjectKey

import com.bumptech.glide.util.Executors

import gallery.MediaFile

import kotlin.experimental.xor
import kotlin.math.abs

abstract class MediaUtils {

    abstract fun setFlashEnabled(enabled: Boolean)

    abstract fun setMuted(muted: Boolean)

    abstract fun applyInputFilters(outNativeFromString: Array<InputFilter>): Array<InputFilter>

    companion object {

        @JvmField
        var applicationContext: Context? = null

        @JvmField
        var loggableCache: Boolean? = null

        // Minimum log level. Messages at or above this level are always logged; messages below it
        // are logged only if Log.isLoggable allows the tag at that level.
        @JvmField
        var logLevel = Log.DEBUG

        // Lazily creates one executor backed by a Handler on the main Looper and caches it in
        // CardNotificationHelper.mainThreadExecutor. The unlocked check is the fast path once the
        // field is set; the second check inside the lock on CardNotificationHelper's class stops
        // two threads that both saw null from each building an executor.
        @JvmStatic
        fun getMainThreadHandler(): HandlerScheduledExecutorService {

            if (CardNotificationHelper.mainThreadExecutor != null) {
                return CardNotificationHelper.mainThreadExecutor!!
            }
            synchronized(CardNotificationHelper::class.java) {
                if (CardNotificationHelper.mainThreadExecutor == null) {
                    CardNotificationHelper.mainThreadExecutor =
                            HandlerScheduledExecutorService(Handler(Looper.getMainLooper()))
                }
            }
            return CardNotificationHelper.mainThreadExecutor!!
        }

        // Copies the stream in 1024-byte chunks until read returns -1 and returns every byte read;
        // an empty stream gives an empty array. Only the output buffer is closed by use, so the
        // caller still owns stream and must close it, and an IOException from read propagates.
        @JvmStatic
        @Throws(IOException::class)
        fun readStream(stream: InputStream): ByteArray {
            ByteArrayOutputStream().use { output ->
                val bufferSize = 1024
                val buffer = ByteArray(bufferSize)
                var len: Int = stream.read(buffer, 0, bufferSize)
                while (len != -1) {
                    output.write(buffer, 0, len)
                    len = stream.read(buffer, 0, bufferSize)
                }
                return output.toByteArray()
            }
        }

        /**
         * Chains the styles named by [styleIds] onto [style]. Without a base style, a single id
         * yields that style directly and several ids yield a new style chaining all of them.
         */
        @JvmStatic
        fun resolveStyle(
                style: TtmlStyle?,
                styleIds: Array<String>?,
                globalStyles: Map<String, *>
        ): TtmlStyle? {
            // Without a base style the result is null for null ids, the looked-up style for one id
            // (null when globalStyles lacks that id), a fresh chained style for several ids, and
            // null for an empty array, which falls through to the final return.
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    return globalStyles[styleIds[0]] as TtmlStyle?
                }
                if (styleIds.size > 1) {
                    // chained starts empty and receives each listed style in array order, so for
                    // ids a then b, a is chained before b.
                    val chained = TtmlStyle()
                    for (id in styleIds) {
                        chained.chain(globalStyles[id] as TtmlStyle?)
                    }
                    return chained
                }
            } else {
                // With a base style, the ids are chained onto that same instance, so the caller's
                // style object is changed in place and returned; null or empty ids return it
                // untouched.
                if (styleIds != null && styleIds.size == 1) {
                    style.chain(globalStyles[styleIds[0]] as TtmlStyle?)
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (id in styleIds) {
                        style.chain(globalStyles[id] as TtmlStyle?)
                    }
                }
            }
            return style
        }

        // Decodes one frame of file at playbackTimeMicros through Glide, waits for it, compresses
        // it with compressFormat and quality, and passes the bytes to callback.success. Any
        // exception from building the request, waiting or compressing is caught and reported
        // through callback.error with e.toString() as the message, so the method itself does not
        // throw.
        @JvmStatic
        fun requestThumbnail(
                context: Context,
                file: MediaFile,
                outputWidth: Int,
                outputHeight: Int,
                compressFormat: Bitmap.CompressFormat,
                quality: Int,
                playbackTimeMicros: Long,
                callback: ResultCallback
        ) {
            try {
                // TARGET_FRAME picks the video frame time in microseconds, and IMMEDIATE priority
                // places this load ahead of lower-priority Glide requests.
                val options: RequestOptions =
                        RequestOptions()
                                .set(
                                        VideoDecoder.TARGET_FRAME,
                                        playbackTimeMicros
                                )
                                .priority(com.bumptech.glide.Priority.IMMEDIATE)

                // ObjectKey(file.signatureKey) becomes part of Glide's cache key, so a changed
                // signatureKey yields a fresh decode instead of a cached bitmap for the same
                // source.
                val requestBuilder: RequestBuilder<Bitmap> =
                        com.bumptech.glide.Glide.with(context)
                                .asBitmap()
                                .apply(options)
                                .load(file.source())
                                .signature(ObjectKey(file.signatureKey))

                // The future target serves as both the target and the request listener and is
                // sized outputWidth by outputHeight; the direct executor delivers the result on
                // the thread that finishes loading. get() then blocks the calling thread until the
                // bitmap is ready or the load fails, and a failure surfaces as an exception caught
                // below.
                val futureTarget = RequestFutureTarget<Bitmap>(outputWidth, outputHeight)
                requestBuilder.into(futureTarget, futureTarget, Executors.directExecutor())
                val bmp = futureTarget.get() as Bitmap
                val stream = ByteArrayOutputStream()

                bmp.compress(compressFormat, quality, stream)

                val byteArray: ByteArray = stream.toByteArray()

                callback.success(byteArray)
            } catch (e: Exception) {
                callback.error("Thumbnail request error", e.toString(), null)
            }
        }

        // Same lazy double-checked creation as getMainThreadHandler, storing SharedDefaults(0) in
        // SharedDefaults.instance under a lock on the SharedDefaults class.
        @JvmStatic
        fun getSharedDefaults(): SharedDefaults {
            if (SharedDefaults.instance != null) {
                return SharedDefaults.instance!!
            }
            synchronized(SharedDefaults::class.java) {
                if (SharedDefaults.instance == null) {
                    SharedDefaults.instance = SharedDefaults(0)
                }
            }
            return SharedDefaults.instance!!
        }

        // Same pattern again, filling SharedQueue.instance under a lock on the SharedQueue class.
        @JvmStatic
        fun getSharedQueue(): SharedQueue {
            if (SharedQueue.instance != null) {
                return SharedQueue.instance!!
            }
            synchronized(SharedQueue::class.java) {
                if (SharedQueue.instance == null) {
                    SharedQueue.instance = SharedQueue()
                }
            }
            return SharedQueue.instance!!
        }

        // Same pattern, filling SharedDispatcher.instance with SharedDispatcher(0) under a lock on
        // the SharedDispatcher class.
        @JvmStatic
        fun getSharedDispatcher(): SharedDispatcher {
            if (SharedDispatcher.instance != null) {
                return SharedDispatcher.instance!!
            }
            synchronized(SharedDispatcher::class.java) {
                if (SharedDispatcher.instance == null) {
                    SharedDispatcher.instance = SharedDispatcher(0)
                }
            }
            return SharedDispatcher.instance!!
        }

        @JvmStatic
        fun completeWithStatus(
                status: Status,
                result: Any?,
                callback: TaskCompletionSource
        ) {

            // A positive statusCode completes callback with an exception, which is a
            // ResolvableApiException when resolution is set. Otherwise result is set, and it may be
            // null.
            if (status.statusCode > 0) {
                callback.setException(
                        if (status.resolution != null) ResolvableApiException(status)
                        else ApiException(status)
                )
            } else {
                callback.setResult(result)
            }
        }

        /**
         * Determine whether debug messages are logged for the given tag.
         */
        @JvmStatic
        fun isDebugLoggable(tag: String): Boolean = isLoggable(Log.DEBUG, truncateTag(tag))

        /**
         * Determine whether info messages are logged for the "CXCP" tag.
         */
        @JvmStatic
        val isInfoLoggable: Boolean
            get() = isLoggable(Log.INFO, truncateTag("CXCP"))

        /**
         * Determine whether warning messages are logged for the "CXCP" tag.
         */
        @JvmStatic
        val isWarnLoggable: Boolean
            get() = isLoggable(Log.WARN, truncateTag("CXCP"))

        /**
         * Determine whether error messages are logged for the "CXCP" tag.
         */
        @JvmStatic
        val isErrorLoggable: Boolean
            get() = isLoggable(Log.ERROR, truncateTag("CXCP"))

        /**
         * Helper to truncate an Android log message tag.
         *
         * On API 25 and below, tags longer than 23 characters are cut to 23 characters.
         *
         * @param tag Log message tag
         * @return Returns possibly truncated variant of `tag` suitable for use
         * as a log message tag.
         */
        @JvmStatic
        fun truncateTag(tag: String): String {
            // Before API 26, Log.isLoggable throws IllegalArgumentException for tags longer than
            // 23 characters, so every wrapper below truncates first. Example: on API 25 a
            // 30-character tag becomes its first 23 characters; on API 26 or later, or for 23
            // characters or fewer, the same string is returned.
            return if (Build.VERSION.SDK_INT <= 25 && tag.length > 23)
                tag.substring(
                        0,
                        23
                ) else tag
        }

        // Any priority at or above logLevel passes without asking Android; only lower priorities
        // fall back to Log.isLoggable. With the default logLevel of Log.DEBUG, DEBUG through ERROR
        // always pass, so isDebugLoggable, isInfoLoggable, isWarnLoggable and isErrorLoggable stay
        // true until logLevel is raised. Callers in this file pass a tag that has already gone
        // through truncateTag.
        @JvmStatic
        fun isLoggable(priority: Int, tag: String): Boolean {
            return logLevel <= priority || Log.isLoggable(tag, priority)
        }

        /**
         * Log a debugging message.
         *
         * @param tag Log message tag.
         * @param message Log message.
         */
        @JvmStatic
        fun logDebug(tag: String, message: String) {
            // The tag is truncated once and that value serves both the check and Log.d, so the
            // level lookup and the emitted line use the same tag.
            val truncTag: String = truncateTag(tag)

            if (isLoggable(Log.DEBUG, truncTag)) {
                Log.d(truncTag, message)
            }
        }

        /**
         * Log a warning message.
         *
         * @param tag Log message tag.
         * @param message Log message.
         */
        @JvmStatic
        fun logWarning(tag: String, message: String) {
            // Warnings pass whenever logLevel is WARN or lower, whatever the tag's system setting.
            val truncTag: String = truncateTag(tag)

            if (isLoggable(Log.WARN, truncTag)) {
                Log.w(truncTag, message)
            }
        }

        /**
         * Log a warning message.
         *
         * @param tag Log message tag.
         * @param message Log message.
         * @param t Throwable to be logged.
         */
        @JvmStatic
        fun logWarningWithCause(
                tag: String,
                message: String,
                t: Throwable
        ) {
            // t is handed to Log.w, which appends its stack trace to the message.
            val truncTag: String = truncateTag(tag)

            if (isLoggable(Log.WARN, truncTag)) {
                Log.w(truncTag, message, t)
            }
        }

        /**
         * Log an informational message.
         *
         * @param tag Log message tag.
         * @param message Log message.
         */
        @JvmStatic
        fun logInfo(tag: String, message: String) {
            // Info messages are dropped only when logLevel has been raised above Log.INFO and
            // Log.isLoggable also refuses the tag at INFO.
            val truncTag: String = truncateTag(tag)

            if (isLoggable(Log.INFO, truncTag)) {
                Log.i(truncTag, message)
            }
        }

        /**
         * Log an error message.
         *
         * @param tag Log message tag.
         * @param message Log message.
         */
        @JvmStatic
        fun logError(tag: String, message: String) {
            // ERROR is the highest level these wrappers use, so it is suppressed only when
            // logLevel is set above Log.ERROR and the tag's system setting also refuses it.
            val truncTag: String = truncateTag(tag)

            if (isLoggable(Log.ERROR, truncTag)) {
                Log.e(truncTag, message)
            }
        }

        /**
         * Log an error message.
         *
         * @param tag Log message tag.
         * @param message Log message.
         * @param t Throwable to be logged.
         */
        @JvmStatic
        fun logErrorWithCause(
                tag: String,
                message: String,
                t: Throwable
        ) {
            // As in logWarningWithCause, t goes to Log.e so its stack trace follows the message.
            val truncTag: String = truncateTag(tag)

            if (isLoggable(Log.ERROR, truncTag)) {
                Log.e(truncTag, message, t)
            }
        }

        /**
         * Encodes a field as a length-delimited record: a tag byte, the payload length as a
         * varint, then the payload.
         *
         * @param field The field to encode.
         * @return A byte buffer containing the field encoded in a length-delimited format.
         */
        @JvmStatic
        fun encodeLengthDelimited(field: ProtoField): ByteBuffer {
            // payload is read from its position to its limit and is never advanced, because it is
            // copied through duplicate() below.
            val buffer = field.payload

            // Nine extra bytes cover the single tag byte plus the varint length, which needs at
            // most five bytes for an Int; any unused capacity is left out of the readable range by
            // the final flip.
            val totalBytes = 9 + buffer.remaining()
            val lengthBuffer = ByteBuffer.allocate(totalBytes)

            // Wire type = length-delimited = 2
            lengthBuffer.put(((field.number shl 3) or 2).toByte())

            // Writes `buffer.remaining()` as a series of bytes, starting from the least significant
            // byte. Each byte's MSB represents whether there are more remaining bytes to be written in
            // the sequence.
            val bodyLengthBytes: ByteBuffer
            var remaining: Int = buffer.remaining()
            // An empty payload fails here with IllegalArgumentException, so a field with no bytes
            // cannot be encoded.
            Preconditions.checkArgument(remaining > 0)
            // Counts the 7-bit groups in the length: 300 shifts to 2 and then 0, giving 2 bytes,
            // and any length below 128 gives 1.
            var numBytes = 0
            do {
                numBytes++
                remaining = remaining shr 7
            } while (remaining != 0)

            bodyLengthBytes = ByteBuffer.allocate(numBytes)

            remaining = buffer.remaining()
            Preconditions.checkState(bodyLengthBytes.capacity() < 8)
            for (i in 0 until bodyLengthBytes.capacity()) {
                // Yields the last 7 bits of `remaining`
                val last7Bits: Int = remaining and 0x7f

                // Shift `remaining` to the right by 7 bits
                remaining = remaining shr 7

                // Worked example for a 300-byte payload: the first pass takes 300 and 0x7f = 44,
                // leaves 2, sets the continuation bit and writes 0xAC; the second takes 2, leaves
                // 0 and writes 0x02, giving AC 02.
                val doneWriting: Int = if (remaining == 0) 0 else 1
                val idx = last7Bits or (doneWriting shl 7)
                bodyLengthBytes.put(idx.toByte())
            }

            // Flipping limits the copy to the varint bytes written; the final flip likewise makes
            // the result readable from position 0, e.g. 1 + 2 + 300 = 303 bytes for the example
            // above.
            bodyLengthBytes.flip()
            lengthBuffer.put(bodyLengthBytes)
            lengthBuffer.put(buffer.duplicate())

            lengthBuffer.flip()
            return lengthBuffer
        }

        // Maps a capacity and an overflow policy onto one of two channel classes; -2 and -1 are
        // sentinel capacities handled before the numeric cases.
        @JvmStatic
        fun <E> createChannel(
                capacity: Int,
                onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
                onUndeliveredElement: ((E) -> Unit)? = null
        ): BufferedChannel<E> {
            // Rejects -1 paired with any policy other than SUSPEND with IllegalArgumentException,
            // because -1 always gets its own DROP_OLDEST policy.
            require(!(onBufferOverflow != BufferOverflow.SUSPEND && capacity == -1)) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            return when (capacity) {
                // default capacity
                -2 -> {
                    // With SUSPEND the sentinel -2 resolves to ChannelDefaults.defaultCapacity;
                    // with a dropping policy it becomes a one-slot channel using that policy.
                    if (onBufferOverflow == BufferOverflow.SUSPEND)
                        BufferedChannel(ChannelDefaults.defaultCapacity, onUndeliveredElement)
                    else
                        ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement)
                }
                // conflated
                -1 ->
                    ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement)
                // A zero capacity with a dropping policy is raised to one slot: capacity 0 with
                // DROP_LATEST yields ConflatedBufferedChannel(1, DROP_LATEST, ...).
                0 -> if (onBufferOverflow == BufferOverflow.SUSPEND)
                    BufferedChannel(0, onUndeliveredElement)
                else
                    ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement)
                // Int.MAX_VALUE always yields a BufferedChannel and ignores onBufferOverflow.
                Int.MAX_VALUE ->
                    BufferedChannel(Int.MAX_VALUE, onUndeliveredElement)
                else ->
                    if (onBufferOverflow == BufferOverflow.SUSPEND)
                        // Any other capacity is passed to the constructor unchanged; e.g. 5 with
                        // DROP_OLDEST gives ConflatedBufferedChannel(5, DROP_OLDEST, ...).
                        BufferedChannel(capacity, onUndeliveredElement)
                    else
                        ConflatedBufferedChannel(capacity, onBufferOverflow, onUndeliveredElement)
            }
        }

        // Turns an untyped map into an EditSpec, and every failed rule throws, so a returned value
        // has passed all checks. Non-map input and a missing or non-string hash throw
        // IllegalStateException; every other failure, including an extra or missing key or a
        // version other than 1, throws IllegalArgumentException from require.
        @JvmStatic
        fun parseRecipe(any: Any?): EditSpec {
            val map = any as? Map<String, Any?>
                    ?: throw IllegalStateException("Invalid recipe")

            // 1) 欄位集合必須完全一致
            require(map.keys == EditSpec.allowedKeys)

            // 2) 版本驗證
            require(requireLong("version", map) == 1L)

            // 3) 來源雜湊存在且格式正確（64 位小寫十六進位）
            val sha = map["sourceSha256"] as? String
                    ?: throw IllegalStateException("Missing hash")

            // matches() must cover the whole string, so an uppercase digit, a 63-character value
            // or trailing whitespace is rejected.
            require(Pattern.compile("[0-9a-f]{64}").matcher(sha).matches())

            // 4) 欄位正規化與型別檢查
            val srcW = requireInt("sourceWidth", map)
            val srcH = requireInt("sourceHeight", map)
            val srcDur = requireLong("sourceDurationMs", map)
            // requireInt rejects negative values, so cropLeft and cropTop are already at least 0
            // when the bounds checks run.
            val left = requireInt("cropLeft", map)
            val top = requireInt("cropTop", map)
            val cropW = requireInt("cropWidth", map)
            val cropH = requireInt("cropHeight", map)
            val outW = requireInt("outputWidth", map)
            val outH = requireInt("outputHeight", map)
            val trimS = requireLong("trimStartMs", map)
            val trimE = requireLong("trimEndMs", map)
            val cover = requireLong("coverFrameMs", map)

            // The EditSpec is built before the range checks; if any check below fails it is
            // discarded and never returned.
            val recipe = EditSpec(
                    sourceWidth = srcW, sourceHeight = srcH, sourceDurationMs = srcDur,
                    sourceSha256 = sha,
                    cropLeft = left, cropTop = top, cropWidth = cropW, cropHeight = cropH,
                    outputWidth = outW, outputHeight = outH,
                    trimStartMs = trimS, trimEndMs = trimE,
                    coverFrameMs = cover
            )

            // 5) 邊界與邏輯檢查
            require(srcW in 1..8192 && srcH in 1..8192)
            // 來源像素上限：8192*4096 = 33554432
            require(srcW.toLong() * srcH <= 33554432L)
            // The duration must be from 1 ms to 86,400,000 ms, that is, at most 24 hours.
            require(srcDur in 1..24 * 60 * 60 * 1000)

            require(left < srcW && top < srcH)
            // The crop must have positive size and fit inside the source: with sourceWidth 1920
            // and cropLeft 100, cropWidth may be 1 to 1820.
            require(cropW in 1..(srcW - left) && cropH in 1..(srcH - top))
            require(outW in 2..1920 && outH in 2..1920)
            // Both output sides must be even and, from the previous check, between 2 and 1920;
            // with the area cap below, 1920x1080 passes but 1920x1088 does not.
            require(outW % 2 == 0 && outH % 2 == 0)
            // 輸出像素上限：1920*1080 = 2073600
            require(outW.toLong() * outH <= 2073600L)

            require(trimS >= 0 && trimE <= srcDur)
            // The trimmed span must be at least 100 ms, so trimStartMs 0 with trimEndMs 99 fails
            // and with 100 passes.
            require(trimE > trimS && trimE - trimS >= 100)
            // until excludes the end, so trimStartMs 0 and trimEndMs 100 allow coverFrameMs 0
            // through 99.
            require(cover in trimS until trimE)
            return recipe
        }

        // Accepts only Int or Long values, widening Int; a missing key (null), a Double such as
        // 1.0 or a String throws IllegalArgumentException from require(false) before the cast to
        // Long is reached.
        @JvmStatic
        fun requireLong(k: String, map: Map<String, *>): Long =
                when (val v = map[k]) { is Int -> v.toLong(); is Long -> v; else -> require(false) as Long }

        // The range check runs on the Long value, so a Long above Int.MAX_VALUE fails instead of
        // wrapping in toInt().
        @JvmStatic
        fun requireInt(k: String, map: Map<String, *>): Int =
                requireLong(k, map).also { require(it in 0..Int.MAX_VALUE) }.toInt()

        // Same widening as requireLong but returns null instead of throwing, including for null
        // and non-integer numbers.
        @JvmStatic
        fun toLongOrNull(value: Any?): Long? = when (value) {
            is Int -> value.toLong(); is Long -> value; else -> null
        }

        // Rounds p / q toward positive infinity; the selector below is the constant CEILING, so
        // only that branch runs. A q of 0 throws ArithmeticException from the first division.
        @JvmStatic
        fun ceilDivide(p: Int, q: Int): Int {
            val div = p / q
            val rem = p - q * div // equal to p % q

            // Exact quotients need no rounding, e.g. 8 / 2 returns 4 here.
            if (rem == 0) {
                return div
            }

            /*
             * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
             * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
             * p / q.
             *
             * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
             */
            val signum = 1 or ((p xor q) shr (Int.SIZE_BITS - 1))
            when (RoundingMode.CEILING) {
                RoundingMode.UNNECESSARY -> {
                    com.bumptech.glide.d_2.e(rem == 0)
                    return div // no rounding
                }
                RoundingMode.DOWN -> return div // towards 0 is always correct.  Underestimates absolute value.
                RoundingMode.FLOOR -> return if (signum < 0) div + signum
                else div // round towards -infinity
                RoundingMode.UP -> return div + signum
                // Examples: 7 / 2 gives div 3, rem 1, signum 1, result 4; -7 / 2 gives div -3, rem
                // -1, signum -1, so div stays -3, already the ceiling of -3.5; 7 / -2 likewise
                // stays -3.
                RoundingMode.CEILING -> return if (signum > 0) div + signum
                else div // round towards infinity
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem: Int = abs(rem)
                    val cmpRemToHalfDivisor: Int = absRem - (abs(q) - absRem)
                    // subtracting two nonnegative ints can't overflow
                    // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                    if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                        return div
                    } else if (cmpRemToHalfDivisor > 0) {
                        return div + signum
                    } else {
                        return div
                    }
                }
                else -> throw AssertionError()
            }
        }

        @JvmStatic
        fun ceilLog2(x: Int): Int {
            require(x > 0) { "x ($x) must be > 0" }
            // The selector is the constant CEILING, so only that branch runs: 5 gives 3, 8 gives 3
            // and 1 gives 0.
            when (RoundingMode.CEILING) {
                RoundingMode.UNNECESSARY -> {
                    com.bumptech.glide.d_2.e((x > 0) and ((x and (x - 1)) == 0))
                    return Int.SIZE_BITS - 1 - Integer.numberOfLeadingZeros(x)
                }
                RoundingMode.DOWN, RoundingMode.FLOOR -> return Int.SIZE_BITS - 1 - Integer.numberOfLeadingZeros(x)
                // Trace: x 5 makes x - 1 = 4 with 29 leading zeros, so 32 - 29 = 3; x 8 makes 7,
                // also with 29 leading zeros, so 3; x 1 makes 0 with 32 leading zeros, so 0.
                RoundingMode.UP, RoundingMode.CEILING -> return Int.SIZE_BITS - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros: Int = Integer.numberOfLeadingZeros(x)
                    // 0xB504F333, floor(2^32 / sqrt(2)), as a signed int
                    val cmp: Int = -1257966797 ushr leadingZeros
                    val logFloor: Int = Int.SIZE_BITS - 1 - leadingZeros
                    val log2: Int = logFloor + ((cmp - x) ushr 31)
                    return log2
                }
                else -> throw AssertionError()
            }
        }

        // Registers or clears handlers for the three LiveData channels observe, removeObservers
        // and getValue on binaryMessenger, all sharing one codec. With an api, each channel gets a
        // LiveDataMessageHandler built from that api and a distinct integer, 0, 1 and 2 in that
        // order.
        @JvmStatic
        fun setUpLiveDataApi(
                binaryMessenger: BinaryMessenger,
                api: PigeonApiLiveData?
        ) {
            // With a null api, CameraXLibraryPigeonCodec() is used as the codec and every channel's handler is
            // cleared below.
            val codec: MessageCodec<Any?> =
                    if (api != null) api.pigeonRegistrar.getCodec()
                    else
                        CameraXLibraryPigeonCodec()
            run {
                // The channel name strings must match the sending side exactly for messages to
                // reach these handlers.
                val observeChannel =
                        BasicMessageChannel(
                                binaryMessenger,
                                "dev.flutter.pigeon.camera_android_camerax.LiveData.observe",
                                codec,
                                null
                        )
                if (api != null) {
                    observeChannel.setMessageHandler(
                            LiveDataMessageHandler(
                                    api,
                                    0
                            )
                    )
                } else {
                    observeChannel.setMessageHandler(null)
                }
            }
            run {
                val removeChannel =
                        BasicMessageChannel(
                                binaryMessenger,
                                "dev.flutter.pigeon.camera_android_camerax.LiveData.removeObservers",
                                codec,
                                null
                        )
                if (api != null) {
                    removeChannel.setMessageHandler(
                            LiveDataMessageHandler(
                                    api,
                                    1
                            )
                    )
                } else {
                    removeChannel.setMessageHandler(null)
                }
            }
            run {
                val getValueChannel =
                        BasicMessageChannel(
                                binaryMessenger,
                                "dev.flutter.pigeon.camera_android_camerax.LiveData.getValue",
                                codec,
                                null
                        )
                if (api != null) {
                    getValueChannel.setMessageHandler(
                            LiveDataMessageHandler(
                                    api,
                                    2
                            )
                    )
                } else {
                    getValueChannel.setMessageHandler(null)
                }
            }
        }

        // XORs length bytes from the current positions of x and y into out, advancing all three
        // positions by length. The check uses remaining(), so length 4 with only 3 bytes left in x
        // throws before any byte is written, and length 0 writes nothing.
        @JvmStatic
        fun xorBuffers(
                out: ByteBuffer,
                x: ByteBuffer,
                y: ByteBuffer,
                length: Int
        ) {
            if (length < 0 ||
                    x.remaining() < length ||
                    y.remaining() < length ||
                    out.remaining() < length
            ) {
                throw IllegalArgumentException(
                        "That combination of buffers, offsets and length to xor " + "result in out-of-bond accesses."
                )
            }
            for (i in 0 until length) {
                out.put((x.get() xor y.get()))
            }
        }

        // Unequal lengths throw IllegalArgumentException from require; equal lengths XOR every
        // byte pair from index 0 into a new array, leaving x and y unchanged.
        @JvmStatic
        fun xorBytes(x: ByteArray, y: ByteArray): ByteArray {
            require(x.size == y.size) { "The lengths of x and y should match." }
            return xorBytesWithOffsets(x, 0, y, 0, x.size)
        }

        @JvmStatic
        fun xorBytesWithOffsets(
                x: ByteArray,
                xOffset: Int,
                y: ByteArray,
                yOffset: Int,
                outputSize: Int
        ): ByteArray {
            // The bounds test subtracts instead of adding offset and size, so it cannot overflow:
            // with x of size 10, xOffset 4 and outputSize 6, 10 - 6 = 4 is not below 4 and passes,
            // while outputSize 7 gives 3 < 4 and throws.
            if (outputSize < 0 || x.size - outputSize < xOffset || y.size - outputSize < yOffset) {
                throw IllegalArgumentException(
                        "That combination of buffers, offsets and length to xor " + "result in out-of-bond accesses."
                )
            }
            val result = ByteArray(outputSize)
            for (i in 0 until outputSize) {
                result[i] = (x[i + xOffset] xor y[i + yOffset])
            }
            return result
        }

        /**
         * Concatenates all of the byte arrays into a single byte array. This method will throw a
         * GeneralSecurityException if the total length of the byte arrays is greater than
         * Integer.MAX_VALUE.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concatByteArrays(vararg chunks: ByteArray): ByteArray {
            // Determine the total size of array
            var totalLength = 0
            for (chunk in chunks) {
                // The test is written as a subtraction so the total is checked before it could
                // overflow: a running total of Int.MAX_VALUE - 2 followed by a 3-byte chunk
                // throws. With no chunks the result is an empty array.
                if (totalLength > Int.MAX_VALUE - chunk.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                totalLength += chunk.size
            }

            // Create a byteArray and copy the chunks into it.
            val output = ByteArray(totalLength)
            var currentLength = 0
            for (chunk in chunks) {
                // Chunks are copied in argument order, each starting where the previous one ended.
                System.arraycopy(chunk, 0, output, currentLength, chunk.size)
                currentLength += chunk.size
            }
            return output
        }

        // Returns null when id is not valid hex (NumberFormatException) or gives too few bytes
        // (BufferUnderflowException); bytes beyond the 17 read are ignored.
        @JvmStatic
        fun hexToUuid(id: String): String?{
            return try {
                // For an even-length id, the prefix gives the number a leading 0x10 byte, so
                // toByteArray neither adds a sign byte nor drops id's leading zero bytes;
                // buffer.get() then skips that prefix byte.
                val msb = BigInteger("10$id", 16)
                val buffer = ByteBuffer.wrap(msb.toByteArray())
                buffer.get()
                // The first three groups are read little-endian and the last three big-endian,
                // consuming 4 + 2 + 2 + 2 + 2 + 4 = 16 bytes after the prefix. %x prints negative
                // Short and Int values as unsigned digits, so each group keeps its width, and
                // %04x%08x joins the last short and int into one 12-digit group.
                String.format(
                        "%08x-%04x-%04x-%04x-%04x%08x",
                        buffer.order(ByteOrder.LITTLE_ENDIAN).getInt(),
                        buffer.short,
                        buffer.short,
                        buffer.order(ByteOrder.BIG_ENDIAN).short,
                        buffer.short,
                        buffer.int
                )
            } catch (ignored: NumberFormatException) {
                null
            } catch (ignored: BufferUnderflowException) {
                null
            }
        }

        @JvmStatic
        fun Closeable?.closeWithSuppressed(cause: Throwable?) {
            if (this == null) {
                return
            }
            // With no pending throwable, a failure in close propagates. With one, the close
            // failure is added to cause as a suppressed exception and does not propagate. A null
            // receiver does nothing.
            if (cause == null) {
                close()
                return
            }
            try {
                close()
            } catch (closeError: Throwable) {
                cause.addSuppressed(closeError)
            }
        }

        // Polls codec once without waiting (timeout 0) and returns a format only when the codec
        // reports INFO_OUTPUT_FORMAT_CHANGED. INFO_TRY_AGAIN_LATER returns null,
        // INFO_OUTPUT_BUFFERS_CHANGED triggers another poll, and a real buffer index is released
        // without rendering, after which null is returned.
        @JvmStatic
        fun logDequeueOutputFormat(
                codec: MediaCodec,
                session: TranscodeSession,
                info: MediaCodec.BufferInfo
        ): MediaFormat? {
            val outBufferIndex: Int = codec.dequeueOutputBuffer(info, 0L)
            when (outBufferIndex) {
                MediaCodec.INFO_TRY_AGAIN_LATER -> return null
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> return codec.outputFormat
                MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> return logDequeueOutputFormat(codec, session, info)
            }
            // Reaching here means outBufferIndex names a filled output buffer; releasing it with
            // render false drops its data and returns it to the codec for reuse.
            codec.releaseOutputBuffer(outBufferIndex, false)

            return null
        }

        // Changes the caller's format before checking, so even a false result may leave format
        // with the added frame rate. The branch is chosen by ordinal, not by comparison with
        // VIDEO: ordinal 1 needs mime, height, width and frame rate, ordinal 0 needs mime, channel
        // count and sample rate, and any other ordinal throws RuntimeException.
        @JvmStatic
        fun isFormatComplete(type: TrackType, format: MediaFormat): Boolean {
            if (type == TrackType.VIDEO &&
                    !format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                // Video formats without a frame rate get a default of 24.
                format.setInteger(MediaFormat.KEY_FRAME_RATE,
                        /* value= */ 24
                )
            }

            when (type.ordinal) {
                // video
                1 -> {
                    if (!format.containsKey(MediaFormat.KEY_MIME) ||
                            !format.containsKey(MediaFormat.KEY_HEIGHT) ||
                            !format.containsKey(MediaFormat.KEY_WIDTH) ||
                            !format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        return false
                    }
                }
                // audio
                0 -> {
                    if (!format.containsKey(MediaFormat.KEY_MIME) ||
                            !format.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ||
                            !format.containsKey(
                                    MediaFormat.KEY_SAMPLE_RATE
                            )) {
                        return false
                    }
                }
                else -> throw RuntimeException("Unexpected type: $type")
            }
            return true
        }

        // The option id is a fixed prefix plus the key's name, and the key itself is stored as the
        // token, which toCaptureRequestMap uses to turn options back into capture-request keys.
        // Two keys with the same name produce the same id.
        @JvmStatic
        fun CaptureRequest.Key<*>.toCameraOption(): Config.Option {
            val name = "camera2.captureRequest.option." + this.name
            return Config.Option.create(
                    name,
                    Any::class.java,
                    this
            )
        }

        // Walks this config's options in listOptions order, keeping only those whose token is a
        // CaptureRequest.Key and whose value is non-null. The LinkedHashMap keeps that order, and
        // a later option with an equal key replaces the earlier value.
        @JvmStatic
        fun Config.toCaptureRequestMap(): LinkedHashMap<CaptureRequest.Key<*>, Any> {
            val captureRequestMap = LinkedHashMap<CaptureRequest.Key<*>, Any>()

            for (option in listOptions()) {

                if (option.token is CaptureRequest.Key<*>) {
                    val key: CaptureRequest.Key<Any> = option.token as CaptureRequest.Key<Any>
                    // A null from retrieveOption skips the option rather than putting null into a
                    // map typed to non-null Any.
                    val value: Any = retrieveOption(option) ?: continue
                    captureRequestMap[key] = value
                }
            }
            return captureRequestMap
        }
    }

}
