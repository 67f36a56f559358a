/*
 * Packs several unrelated roles into one class, chosen by the constructor used and the member
 * called. In each role the kind and size integers and the untyped payload are reread with a
 * different meaning. The roles are a growable long list, a provider that builds camera pipeline
 * objects from a component, a sample stream over one track's queue, release of one stream slot, a
 * varint reader with a scratch buffer, a reflective JSON serializer and sanitizer, a brand list
 * printer, a MIME registry filler and a bitmap-to-bytes transcoder. Every member casts payload to
 * the type its role needs, so calling a member that does not match how the object was built fails
 * with ClassCastException.
 */
package app.core

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.hardware.camera2.CameraManager
import android.os.BaseBundle
import android.os.Build
import android.os.Trace

import androidx.camera.camera2.pipe.core.Threads
import androidx.camera.camera2.pipe.core.Permissions
import androidx.camera.camera2.pipe.core.AndroidThreads
import androidx.camera.camera2.pipe.core.SystemTimeSource

import androidx.camera.camera2.pipe.compat.ConcurrentSessionSequencers
import androidx.camera.camera2.pipe.compat.Camera2Backend
import androidx.camera.camera2.pipe.compat.Camera2MetadataCache
import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager
import androidx.camera.camera2.pipe.compat.Camera2DeviceCache
import androidx.camera.camera2.pipe.compat.Camera2ErrorProcessor
import androidx.camera.camera2.pipe.compat.Camera2Quirks
import androidx.camera.camera2.pipe.compat.AudioRestrictionControllerImpl
import androidx.camera.camera2.pipe.compat.Camera2DeviceCloserImpl
import androidx.camera.camera2.pipe.compat.RetryingCameraStateOpenerImpl
import backend.CaptureSession
import androidx.camera.camera2.pipe.compat.AndroidDevicePolicyManagerWrapper

import com.google.common.primitives.ImmutableIntArray

import com.bumptech.glide.load.resource.bytes.BytesResource

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow

import androidx.media3.common.util.Assertions
import com.google.common.primitives.Ints

import common.ErrorHandler
import common.Payload

import androidx.camera.camera2.pipe.CameraBackendId
import androidx.camera.camera2.pipe.CameraPipe
import androidx.camera.camera2.pipe.StrictMode
import androidx.camera.camera2.pipe.CameraSurfaceManager

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob

import androidx.media3.decoder.DecoderInputBuffer

import com.bumptech.glide.load.engine.Resource

import androidx.media3.exoplayer.source.SampleStream
import androidx.media3.extractor.ExtractorInput

import androidx.camera.featurecombinationquery.Camera2CameraDeviceSetupCompatProvider
import androidx.camera.featurecombinationquery.CameraDeviceSetupCompatFactory
import androidx.camera.featurecombinationquery.CameraDeviceSetupCompatProvider

import androidx.camera.camera2.pipe.compat.Camera2CameraOpener

import androidx.camera.camera2.pipe.config.CameraPipeConfigModule
import androidx.camera.camera2.pipe.config.DaggerCameraPipeComponent
import androidx.camera.camera2.pipe.config.ThreadConfigModule

import javax.inject.Provider

import io.sentry.ILogger
import io.sentry.JsonSerializable
import io.sentry.SentryLevel
import io.sentry.util.JsonSerializationUtils
import io.sentry.vendor.SentryIso8601Utils
import io.sentry.vendor.gson.stream.JsonWriter as SentryJsonWriter

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Modifier
import java.net.InetAddress
import java.net.URI
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray

import kotlin.jvm.internal.Ref

import media.MimeEntry

import androidx.camera.camera2.pipe.compat.CameraStateOpener

import model.ModelKey

import androidx.camera.camera2.pipe.compat.Camera2CameraAvailabilityMonitor

import com.bumptech.glide.load.Options

import androidx.camera.camera2.pipe.internal.CameraDevicesImpl
import androidx.camera.camera2.pipe.internal.CameraBackendsImpl
import androidx.camera.camera2.pipe.internal.CameraPipeLifetime

import playback.JsonWriter
import playback.ReleaseAction
import playback.StreamHolder
import playback.StreamSet
import playback.StreamSlot


import sample.ValueSource

import source.TrackEntry
import source.TrackState

import dagger.internal.Preconditions

import tasks.DispatchTask

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util

class VariantHolder :
    Provider<Any?>,
    SampleStream,
    ErrorHandler,
    ResourceTranscoder,
    ValueSource {

    /**
     * Set once by a constructor. Among the members here only toString reads it, switching to brand
     * output for 3. The two-argument Int/Byte constructor also uses 7 to choose the transcoder
     * setup.
     */
    @JvmField
    val kind: Int

    /**
     * Holds role-specific state that each member casts on use: a LongArray for the list, a
     * component for get, a TrackState or StreamHolder for the stream roles, and a scratch
     * ParsableByteArray for readVarint. It can also be a helper VariantHolder or a visited HashSet
     * for serialization, a map for registerMimes, or a compress format for transcode. It stays
     * null until a constructor or a lazy initializer sets it.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Role-specific integer: element count for the list, provider key for get, track or slot index
     * for the stream roles, and running byte total for readVarint. It is also the nesting limit
     * for sanitize, the major brand for kind 3, the device value for registerMimes and the quality
     * for transcode.
     */
    @JvmField
    var size: Int = 0

    /**
     * Leaves payload null. serialize2 builds its helper with this form; the helper's size then
     * serves as the depth limit, and its payload becomes the visited set that sanitize creates
     * lazily.
     */
    constructor(size: Int, kind: Int) {
        this.kind = kind
        this.size = size
    }

    /**
     * Sets the same three fields as the next constructor; only the parameter order differs, which
     * lets callers choose an overload by argument types.
     */
    constructor(size: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.size = size
        this.payload = payload
    }

    constructor(payload: Any?, size: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.size = size
    }

    /**
     * Rejects a null key before storing it, through the Glide check that throws
     * NullPointerException.
     */
    constructor(key: ModelKey, size: Int) {
        kind = 4
        com.bumptech.glide.util.Preconditions.checkNotNull(key)
        this.payload = key
        this.size = size
    }

    /**
     * List role: the array starts with the given capacity while size stays 0, so getLong rejects
     * every index until add or addAll runs.
     */
    constructor(capacity: Int) {
        kind = 5
        payload = LongArray(capacity)
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            // Kind 7 sets up transcode with JPEG at quality 100. Every other kind gets an 8-byte
            // scratch buffer for readVarint.
            7 -> {
                this.payload = Bitmap.CompressFormat.JPEG
                this.size = 100
            }
            else -> {
                // Eight bytes cover the longest varint readVarint accepts. A first byte of 0x01
                // has seven leading zero bits, so seven more bytes follow, eight in total.
                this.payload = ParsableByteArray(8)
            }
        }
    }

    /**
     * Kind 3 keeps a list of brands for toString, with the major brand stored in size.
     */
    constructor(brands: IntArray?, majorBrand: Int) {
        kind = 3
        size = majorBrand
        val empty = ImmutableIntArray.of()
        // Null and empty input both give the empty ImmutableIntArray. Otherwise copyOf takes a
        // copy, so later writes to the caller's array do not show through.
        payload = if (brands != null && brands.isNotEmpty()) {
            ImmutableIntArray.copyOf(brands)
        } else {
            empty
        }
    }

    /**
     * size becomes 0 only when all three flags are false; any true flag gives 1.
     */
    constructor(first: Boolean, second: Boolean, third: Boolean) {
        kind = 12
        size = if (!first && !second && !third) 0 else 1
    }

    /**
     * Checks against size, not the array length. With capacity 4 and one add, size is 1, so
     * getLong(1) throws even though the array has a slot there.
     */
    fun getLong(i: Int): Long {
        if (i < 0 || i >= this.size) {
            throw IndexOutOfBoundsException("Invalid index $i, size is $size")
        }
        return (payload as LongArray)[i]
    }

    /**
     * Marks slot number size of the holder's StreamSet as released and decides what follows, all
     * under the StreamSet's lock so concurrent releases see one consistent slot map. It requires
     * the slot to exist and the current id to differ from -1. Otherwise checkState throws
     * IllegalStateException before anything changes.
     */
    override fun release() {
        val holder = payload as StreamHolder
        val slotId = size
        val streams: StreamSet = holder.streamSet

        synchronized(streams) {
            Assertions.checkState(Util.contains(streams.slots, slotId))
            Assertions.checkState(streams.currentId != -1)

            (streams.slots.get(slotId) as StreamSlot).released = true

            // Scans the slots and stops at the first unreleased one; the outcome is stored on the
            // set as allReleased.
            var allReleased = true
            for (i in 0 until streams.slots.size()) {
                val streamSlot = streams.slots.valueAt(i) as StreamSlot
                if (!streamSlot.released) {
                    allReleased = false
                    break
                }
            }
            streams.allReleased = allReleased

            // Acts only when the current slot has no pending work. Releasing the current slot
            // first moves the set on to the next one. Then, if every slot is released, the
            // listener is told and the method returns, skipping the post below.
            if ((streams.slots.get(streams.currentId) as StreamSlot).pending.isEmpty()) {
                if (slotId == streams.currentId) streams.advance()
                if (allReleased) {
                    streams.listener.onAllReleased()
                    return
                }
            }

            // For a slot that is not current, a release action is posted only when exactly one
            // item is pending. With zero pending, or two or more, nothing is posted here.
            if (slotId != streams.currentId && (streams.slots.get(slotId) as StreamSlot).pending.size == 1) {
                streams.handler.post(ReleaseAction(streams, 0), true)
            }
        }
    }

    /**
     * Does not handle the item on this call. It wraps the item and the holder in a DispatchTask
     * and hands that to the holder's executor.
     */
    override fun submit(item: Payload) {
        val holder = payload as StreamHolder
        holder.executor.execute(DispatchTask(holder, item, 28))
    }

    /**
     * Throws the track's stored error on every call while it is set; the error is not cleared
     * here.
     */
    override fun maybeThrowError() {
        val error = (payload as TrackState).error
        if (error != null) {
            throw error
        }
    }

    /**
     * Doubles the array when it is full. For example, a capacity-2 array holding 2 values grows to
     * 4 before the third value is written.
     */
    fun add(value: Long) {
        val count = size
        val array = payload as LongArray
        if (count == array.size) {
            payload = array.copyOf(count * 2)
        }
        // Rereads payload because the branch above may have replaced the array.
        val values = payload as LongArray
        values[size++] = value
    }

    /**
     * Grows once, to the larger of twice the current capacity and the needed count. With capacity
     * 4, size 3 and 6 new values, min is 9 and max(8, 9) gives 9. An empty input copies nothing
     * and leaves size unchanged.
     */
    fun addAll(values: LongArray) {
        val min = size + values.size
        val p = payload as LongArray
        if (min > p.size) {
            payload = p.copyOf(Math.max(p.size * 2, min))
        }
        System.arraycopy(values, 0, payload as LongArray, size, values.size)
        size = min
    }

    /**
     * Provider role: payload must be the camera pipe component, and size selects which object to
     * build. Each branch resolves its dependencies through the component's providers, so building
     * one object can set off builds of others through them. Each call here constructs a new
     * object; any reuse happens inside the component's providers. An unknown key throws
     * AssertionError carrying the key.
     */
    override fun get(): Any? {
        val component = payload as DaggerCameraPipeComponent.CameraPipeComponentImpl
        when (size) {
            0 -> {
                // Ties the lifetime to the camera pipe Job supplied by the component.
                val cameraPipeJob = (component.provideCameraPipeJobProvider as Provider<*>).get() as Job
                return CameraPipeLifetime(cameraPipeJob)
            }

            1 -> {
                return Job()
            }

            2 -> {
                val backends = (component.provideCameraBackendsProvider as Provider<*>).get() as CameraBackendsImpl
                return CameraDevicesImpl(backends)
            }

            3 -> {
                val config = (component.cameraPipeConfigModule as CameraPipeConfigModule).config as CameraPipe.Config
                val defaultBackend = component.camera2BackendProvider as VariantHolder
                val context = component.cameraPipeContextContext()
                val threads = (component.provideThreadsProvider as Provider<*>).get() as Threads
                val lifetime = (component.cameraPipeLifetimeProvider as Provider<*>).get() as CameraPipeLifetime

                // Key 3 merges the configured backends with the built-in Camera2 backend. The
                // built-in backend always sits under the fixed id CXCP-Camera2 and becomes the
                // default.
                val backendConfig = config.cameraBackendConfig
                val backends = backendConfig.cameraBackends
                // The trace section wraps only the construction of the default backend, and
                // finally ends it even when get throws. defaultBackend is itself a VariantHolder
                // provider, so its get runs the branch for its own size.
                val backend = try {
                    Trace.beginSection("Initialize defaultCameraBackend")
                    defaultBackend.get() as Camera2Backend
                } finally {
                    Trace.endSection()
                }
                // The configured map may not already claim the reserved id; only this code adds
                // the built-in backend under it.
                if (backends.containsKey(CameraBackendId("CXCP-Camera2"))) {
                    throw IllegalStateException(
                        "CameraBackendConfig#cameraBackends should not contain a backend with " +
                                CameraBackendId("CXCP-Camera2").toString() +
                                ". Use CameraBackendConfig#internalBackend field instead."
                    )
                }
                val backendId = CameraBackendId("CXCP-Camera2")
                val backendHolder = BackendHolder(backend)
                // Map plus returns a new map and leaves the config's map unchanged; the built-in
                // backend goes in wrapped in a BackendHolder.
                val allBackends = backends + Pair(backendId, backendHolder)

                // Guards the invariant that the default id passed to CameraBackendsImpl is always
                // present in the map.
                if (!allBackends.containsKey(CameraBackendId("CXCP-Camera2"))) {
                    throw IllegalStateException(
                        "Failed to find " + CameraBackendId("CXCP-Camera2").toString() +
                                " in the list of available CameraPipe backends! Available values are " +
                                allBackends.keys
                    )
                }

                return CameraBackendsImpl("CXCP-Camera2", allBackends, context, threads, lifetime)
            }

            4 -> {
                val threads = (component.provideThreadsProvider as Provider<*>).get() as Threads
                val cameraDevices = (component.camera2DeviceCacheProvider as Provider<*>).get() as Camera2DeviceCache
                val cameraCompat = (component.camera2MetadataCacheProvider as Provider<*>).get() as Camera2MetadataCache
                val deviceSetup = (component.pruningCamera2DeviceManagerProvider as Provider<*>).get() as PruningCamera2DeviceManager
                val lazyProvider = LazyProvider(component, 0)
                val context = component.cameraPipeContextContext()
                return Camera2Backend(threads, cameraDevices, cameraCompat, deviceSetup, lazyProvider, context)
            }

            // Key 5 builds three thread pools and two coroutine scopes. It registers shutdown
            // actions for both with the lifetime, so the lifetime owns their teardown.
            5 -> {
                val threadConfig = component.threadConfigModule as ThreadConfigModule
                val lifetime = (component.cameraPipeLifetimeProvider as Provider<*>).get() as CameraPipeLifetime
                val cameraPipeJob = (component.provideCameraPipeJobProvider as Provider<*>).get() as Job
                val priority = threadConfig.defaultThreadPriority

                val executors = ArrayList<ScheduledExecutorService>()
                val defaultFactory: ThreadFactory = AndroidThreads.factory

                val ioFactory = AndroidThreads.withPrefix(defaultFactory, "CXCP-IO-")
                // The IO pool has a fixed 8 threads at the default priority, named with the
                // CXCP-IO- prefix. The other two pools take their sizes from the thread config.
                val ioExecutor = AndroidThreads.asScheduledThreadPool(AndroidThreads.withAndroidPriority(ioFactory, priority), 8)
                executors.add(ioExecutor)
                val ioScope = ioExecutor.asCoroutineDispatcher()

                val backgroundFactory = AndroidThreads.withPrefix(defaultFactory, "CXCP-BG-")
                val backgroundExecutor = AndroidThreads.asScheduledThreadPool(
                    AndroidThreads.withAndroidPriority(backgroundFactory, priority),
                    threadConfig.backgroundThreadCount
                )
                executors.add(backgroundExecutor)
                val backgroundScope = backgroundExecutor.asCoroutineDispatcher()

                val cameraFactory = AndroidThreads.withPrefix(defaultFactory, "CXCP-")
                val cameraPriority = threadConfig.cameraThreadPriority
                // This camera pool is the only one that uses the separate camera thread priority.
                val cameraExecutor = AndroidThreads.asScheduledThreadPool(
                    AndroidThreads.withAndroidPriority(cameraFactory, cameraPriority),
                    threadConfig.lightweightThreadCount
                )
                executors.add(cameraExecutor)
                val cameraScope = cameraExecutor.asCoroutineDispatcher()

                // The list holds all three executors, so a single THREAD shutdown action can stop
                // them together.
                lifetime.addShutdownAction(CameraPipeLifetime.ShutdownType.THREAD, ExecutorShutdown(executors, 0))
                val executorProvider = ExecutorProvider(threadConfig, lifetime, 0)
                val dispatcherProvider = ExecutorProvider(threadConfig, lifetime, 1)

                // Both scopes are held in refs so the shutdown action can cancel them later
                val scopeRef = Ref.ObjectRef<Any?>()
                val dispatchScopeRef = Ref.ObjectRef<Any?>()
                // Both scopes use a SupervisorJob that is a child of the camera pipe job.
                // Cancelling that job cancels both scopes, while one failing coroutine does not
                // cancel its siblings. This scope runs on the camera dispatcher; the dispatch
                // scope names no dispatcher, so its coroutines use Dispatchers.Default.
                scopeRef.element = CoroutineScope(
                    SupervisorJob(cameraPipeJob).plus(cameraScope).plus(CoroutineName("CXCP"))
                )
                dispatchScopeRef.element = CoroutineScope(
                    SupervisorJob(cameraPipeJob).plus(CoroutineName("CXCP-Dispatch"))
                )
                lifetime.addShutdownAction(CameraPipeLifetime.ShutdownType.SCOPE, ScopeShutdown(scopeRef, dispatchScopeRef, 0))

                val scope = scopeRef.element as CoroutineScope
                val dispatchScope = dispatchScopeRef.element as CoroutineScope
                // Threads receives both scopes, all three executors with their dispatchers, and
                // the two providers built above.
                return Threads(
                    scope, dispatchScope,
                    ioExecutor, ioScope,
                    backgroundExecutor, backgroundScope,
                    cameraExecutor, cameraScope,
                    executorProvider, dispatcherProvider
                )
            }

            // Passes the camera manager and device setup factory providers themselves rather than
            // their values, so those lookups wait until the cache calls get.
            6 -> {
                val cameraManager = component.provideCameraManagerProvider as Provider<*>
                val threads = (component.provideThreadsProvider as Provider<*>).get() as Threads
                val context = component.cameraPipeContextContext()
                val packageManager = (component.providePackageManagerProvider as Provider<*>).get() as PackageManager
                val managerWrapper = (component.camera2ErrorProcessorProvider as Provider<*>).get() as Camera2ErrorProcessor
                val deviceSource = component.provideCameraDeviceSetupCompatFactoryProvider as Provider<*>
                val lifetime = (component.cameraPipeLifetimeProvider as Provider<*>).get() as CameraPipeLifetime
                val cameraPipeJob = (component.provideCameraPipeJobProvider as Provider<*>).get() as Job
                return Camera2DeviceCache(
                    cameraManager, threads, context, packageManager, managerWrapper, deviceSource, lifetime, cameraPipeJob
                )
            }

            7 -> {
                // "camera" is the camera system service name; the result is cast to CameraManager.
                val systemService = component.cameraPipeContextContext().getSystemService("camera")
                return systemService as CameraManager
            }

            8 -> {
                val packageManager: PackageManager = component.cameraPipeContextContext().packageManager
                return packageManager
            }

            9 -> {
                return Camera2ErrorProcessor()
            }

            // Key 10 builds the feature-combination query factory. It gets the platform provider
            // on newer API levels, plus at most one Play Services provider found in this app's
            // manifest.
            10 -> {
                val context = component.cameraPipeContextContext()
                val factory = CameraDeviceSetupCompatFactory()
                // The platform implementation is only set on API 35 and above. Below that,
                // mCamera2Provider is left untouched.
                if (Build.VERSION.SDK_INT >= 35) {
                    factory.mCamera2Provider = Camera2CameraDeviceSetupCompatProvider(context)
                }
                var playServicesImpl: CameraDeviceSetupCompatProvider? = null

                // Asks for services together with their meta-data, so each service's bundle can be
                // searched for the provider key.
                val packageInfo: PackageInfo = try {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA or PackageManager.GET_SERVICES
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // When this package cannot be found, the factory is returned with no Play
                    // Services provider.
                    factory.mPlayServicesProvider = playServicesImpl
                    return factory
                }

                // A null services array leaves the Play Services provider null.
                val services = packageInfo.services
                if (services != null) {
                    var implementationClassName: String? = null
                    for (serviceInfo: ServiceInfo in services) {
                        val metaData: BaseBundle? = serviceInfo.metaData
                        if (metaData != null) {
                            val className = metaData.getString(
                                "androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY"
                            )
                            if (className != null) {
                                // A second service declaring the key is rejected instead of one
                                // being chosen.
                                if (implementationClassName != null) {
                                    throw IllegalStateException(
                                        "Multiple Play Services CameraDeviceSetupCompat implementations found in the manifest."
                                    )
                                }
                                implementationClassName = className
                            }
                        }
                    }
                    if (implementationClassName != null) {
                        try {
                            val implementationClass = Class.forName(implementationClassName)
                            // The named class must have a public constructor taking a Context. Any
                            // failure to load, find or call it is wrapped in IllegalStateException
                            // along with the cause.
                            val constructor = implementationClass.getConstructor(Context::class.java)
                            playServicesImpl = constructor.newInstance(context) as CameraDeviceSetupCompatProvider
                        } catch (e: Exception) {
                            throw IllegalStateException(
                                "Failed to instantiate Play Services CameraDeviceSetupCompat implementation",
                                e
                            )
                        }
                    }
                }

                factory.mPlayServicesProvider = playServicesImpl
                return factory
            }

            11 -> {
                val context = component.cameraPipeContextContext()
                val threads = (component.provideThreadsProvider as Provider<*>).get() as Threads
                val displayInfo = (component.permissionsProvider as Provider<*>).get() as Permissions
                val cameraEvents = ((component.cameraPipeConfigModule as CameraPipeConfigModule).config as CameraPipe.Config).cameraMetadataConfig
                Preconditions.checkNotNullFromComponent(cameraEvents)
                val timeSource = (component.systemTimeSourceProvider as Provider<*>).get() as SystemTimeSource
                return Camera2MetadataCache(context, threads, displayInfo, cameraEvents, timeSource)
            }

            12 -> {
                val context = component.cameraPipeContextContext()
                return Permissions(context)
            }

            13 -> {
                return SystemTimeSource()
            }

            14 -> {
                val displayInfo = (component.permissionsProvider as Provider<*>).get() as Permissions
                val captureController = (component.retryingCameraStateOpenerImplProvider as Provider<*>).get() as RetryingCameraStateOpenerImpl
                val stateHolder = (component.camera2DeviceCloserImplProvider as Provider<*>).get() as Camera2DeviceCloserImpl
                val managerWrapper = (component.camera2ErrorProcessorProvider as Provider<*>).get() as Camera2ErrorProcessor
                val threads = (component.provideThreadsProvider as Provider<*>).get() as Threads
                return PruningCamera2DeviceManager(displayInfo, captureController, stateHolder, managerWrapper, threads)
            }

            // Key 15 assembles the opener chain: a Camera2CameraOpener wrapped by a
            // CameraStateOpener, then an availability monitor, then the
            // RetryingCameraStateOpenerImpl that combines them. Threads, the error processor and
            // the time source are fetched again for each consumer. Whether those fetches return
            // the same instance depends on how the component's providers are scoped.
            15 -> {
                val cameraManager = component.provideCameraManagerProvider as Provider<*>
                val configHolder = component.cameraPipeConfigModule as CameraPipeConfigModule
                val threads = (component.provideThreadsProvider as Provider<*>).get() as Threads
                val cameraEvents = Camera2CameraOpener(cameraManager, threads)
                val cameraCompat = (component.camera2MetadataCacheProvider as Provider<*>).get() as Camera2MetadataCache
                val managerWrapper = (component.camera2ErrorProcessorProvider as Provider<*>).get() as Camera2ErrorProcessor
                val cameraQuirks = (component.camera2QuirksProvider as Provider<*>).get() as Camera2Quirks
                val timeSource = (component.systemTimeSourceProvider as Provider<*>).get() as SystemTimeSource
                val interop = (configHolder.config as CameraPipe.Config).cameraInteropConfig
                Preconditions.checkNotNullFromComponent(interop)
                val metadataThreads = (component.provideThreadsProvider as Provider<*>).get() as Threads
                val metadataSource = CameraStateOpener(
                    cameraEvents, cameraCompat, managerWrapper, cameraQuirks, timeSource, interop, metadataThreads
                )

                val controllerWrapper = (component.camera2ErrorProcessorProvider as Provider<*>).get() as Camera2ErrorProcessor
                val monitorManager = component.provideCameraManagerProvider as Provider<*>
                val monitorThreads = (component.provideThreadsProvider as Provider<*>).get() as Threads
                val cameraPipeJob = (component.provideCameraPipeJobProvider as Provider<*>).get() as Job

                // The monitor is filled in first, then handed to a CaptureSession, which becomes
                // the producer block of the monitor's availableCameraFlow.
                val monitor = Camera2CameraAvailabilityMonitor()
                monitor.cameraManager = monitorManager
                monitor.threads = monitorThreads
                monitor.cameraPipeJob = cameraPipeJob

                val session = CaptureSession(monitor, null)
                // callbackFlow's defaults: empty context, buffered (-2) channel capacity, SUSPEND on overflow
                monitor.availableCameraFlow = callbackFlow(session as suspend ProducerScope<Any?>.() -> Unit)

                val controllerTimeSource = (component.systemTimeSourceProvider as Provider<*>).get() as SystemTimeSource
                val devicePolicy = (component.provideDevicePolicyManagerWrapperProvider as Provider<*>).get() as AndroidDevicePolicyManagerWrapper
                val sessionFactory = (component.audioRestrictionControllerImplProvider as Provider<*>).get() as AudioRestrictionControllerImpl
                val controllerInterop = (configHolder.config as CameraPipe.Config).cameraInteropConfig
                Preconditions.checkNotNullFromComponent(controllerInterop)
                val controllerThreads = (component.provideThreadsProvider as Provider<*>).get() as Threads
                return RetryingCameraStateOpenerImpl(
                    metadataSource, controllerWrapper, monitor,
                    controllerTimeSource, devicePolicy, sessionFactory, controllerInterop, controllerThreads
                )
            }

            16 -> {
                val cameraCompat = (component.camera2MetadataCacheProvider as Provider<*>).get() as Camera2MetadataCache
                val cameraOptions = (component.provideStrictModeProvider as Provider<*>).get() as StrictMode
                return Camera2Quirks(cameraCompat, cameraOptions)
            }

            // Requires the config's flags to be non-null; otherwise the check throws
            // NullPointerException.
            17 -> {
                Preconditions.checkNotNullFromComponent(((component.cameraPipeConfigModule as CameraPipeConfigModule).config as CameraPipe.Config).flags)
                return StrictMode()
            }

            18 -> {
                // "device_policy" is the device policy service name; the resulting manager is
                // wrapped before it is returned.
                val systemService = component.cameraPipeContextContext().getSystemService("device_policy")
                val manager = systemService as DevicePolicyManager
                return AndroidDevicePolicyManagerWrapper(manager)
            }

            19 -> {
                val threads = (component.provideThreadsProvider as Provider<*>).get() as Threads
                val lifetime = (component.cameraPipeLifetimeProvider as Provider<*>).get() as CameraPipeLifetime
                val cameraPipeJob = (component.provideCameraPipeJobProvider as Provider<*>).get() as Job
                return AudioRestrictionControllerImpl(threads, lifetime, cameraPipeJob)
            }

            20 -> {
                val threads = (component.provideThreadsProvider as Provider<*>).get() as Threads
                val cameraQuirks = (component.camera2QuirksProvider as Provider<*>).get() as Camera2Quirks
                val captureController = (component.retryingCameraStateOpenerImplProvider as Provider<*>).get() as RetryingCameraStateOpenerImpl
                return Camera2DeviceCloserImpl(threads, cameraQuirks, captureController)
            }

            21 -> {
                component.cameraPipeContextContext()
                (component.provideThreadsProvider as Provider<*>).get() as Threads
                (component.provideCameraBackendsProvider as Provider<*>).get() as CameraBackendsImpl
                return DefaultCameraFactory()
            }

            22 -> {
                return CameraSurfaceManager()
            }

            23 -> {
                return ConcurrentSessionSequencers()
            }

            else -> {
                throw AssertionError(size)
            }
        }
    }

    /**
     * Sample stream role: payload is the TrackState and size is the track index. Reads go to that
     * entry's queue together with its finished flag. Once the state is released, no entry is
     * touched.
     */
    override fun readData(formatHolder: JsonWriter, buffer: DecoderInputBuffer, flags: Int): Int {
        val state = payload as TrackState
        val index = size
        // -3: nothing read
        if (state.released) {
            return -3
        }
        // Indexes the state's entries by size, so each holder reads from exactly one track.
        val entry = state.entries[index] as TrackEntry
        return entry.queue.read(formatHolder, buffer, flags, entry.finished)
    }

    /**
     * Counts the samples up to positionUs, taking the finished flag into account, then skips
     * exactly that many and returns the count. A released state returns -3 without touching the
     * queue.
     */
    override fun skipData(positionUs: Long): Int {
        val state = payload as TrackState
        val index = size
        if (state.released) {
            return -3
        }
        val entry = state.entries[index] as TrackEntry
        val queue = entry.queue
        val skipCount = queue.getSkipCount(positionUs, entry.finished)
        queue.skip(skipCount)
        return skipCount
    }

    /**
     * True only when the state is not released and the entry's queue reports ready, given its
     * finished flag.
     */
    override fun isReady(): Boolean {
        val state = payload as TrackState
        val index = size
        if (!state.released) {
            val entry = state.entries[index] as TrackEntry
            if (entry.queue.isReady(entry.finished)) {
                return true
            }
        }
        return false
    }

    // Reads a variable-length integer whose leading zero bits give the number of extra bytes
    @Throws(IOException::class)
    fun readVarint(input: ExtractorInput): Long {
        // Peeks the first byte and counts its leading zero bits to find how many extra bytes
        // follow. It drops the marker bit, then shifts each extra byte in below the running value.
        // Example: bytes 0x41 0x23 give length 1 and a starting value of 0x01, then 0x0123 = 291,
        // and size grows by 2. Peeking leaves the input's read position where it was, so size
        // keeps a running total of bytes read for the caller. Because allowEndOfInput is false,
        // running out of input throws EOFException.
        val scratch = payload as ParsableByteArray
        // Only one byte is peeked at first, since the number of bytes still to read depends on its
        // leading zeros.
        input.peekFully(scratch.data, 0, 1, false)
        val d = scratch.data[0].toInt() and 0xFF
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE and leaves
        // size alone.
        if (d == 0) {
            return Long.MIN_VALUE
        }

        var length = 0
        var mask = 0x80
        // The loop ends because d is nonzero and so has at least one set bit; length can reach at
        // most 7.
        while ((d and mask) == 0) {
            length++
            mask = mask shr 1
        }

        // Clears the marker bit: for example, 0x41 with 0x40 cleared leaves 0x01.
        var result = (d and mask.inv()).toLong()
        // The extra bytes land after the first byte, at offsets 1 through length of the scratch
        // array.
        input.peekFully(scratch.data, 1, length, false)
        for (k in 0 until length) {
            result = (scratch.data[k + 1].toLong() and 0xFF) + (result shl 8)
        }

        // Adds the marker byte plus the extra bytes to the running total.
        size += (length + 1)
        return result
    }

    /**
     * Writes any value as JSON, choosing the form by runtime type in the order of the branches.
     * JsonSerializable is checked before Collection and Map, so a type that is both writes itself.
     * Primitive arrays are boxed into lists and written as arrays. A failing Date or TimeZone is
     * logged and written as null, and a failing unknown object becomes a placeholder string, so
     * the output is not abandoned.
     */
    @Throws(IOException::class)
    fun serialize2(e0: JsonWriter, logger: ILogger, o: Any?) {
        when (o) {
            null -> {
                e0.nullValue()
            }
            is Char -> {
                e0.value(o.toString())
            }
            is String -> {
                e0.value(o)
            }
            is Boolean -> {
                e0.value(o)
            }
            is Number -> {
                e0.value(o)
            }
            is Date -> {
                try {
                    // A Date is written as an ISO 8601 timestamp built from its epoch
                    // milliseconds.
                    val dateStr = SentryIso8601Utils.formatTimestamp(o.time)
                    e0.value(dateStr)
                } catch (error: Exception) {
                    logger.log(SentryLevel.ERROR, "Error when serializing Date", error)
                    e0.nullValue()
                }
            }
            is TimeZone -> {
                try {
                    e0.value(o.id)
                } catch (error: Exception) {
                    logger.log(SentryLevel.ERROR, "Error when serializing TimeZone", error)
                    e0.nullValue()
                }
            }
            is JsonSerializable -> {
                o.serialize(e0, logger)
            }
            is Collection<*> -> {
                serializeCollection(e0, logger, o)
            }
            is BooleanArray -> {
                val list = ArrayList<Any>(o.size)
                for (b in o) {
                    list.add(b)
                }
                serializeCollection(e0, logger, list)
            }
            is ByteArray -> {
                val list = ArrayList<Any>(o.size)
                for (b in o) {
                    list.add(b)
                }
                serializeCollection(e0, logger, list)
            }
            is ShortArray -> {
                val list = ArrayList<Any>(o.size)
                for (s in o) {
                    list.add(s)
                }
                serializeCollection(e0, logger, list)
            }
            is CharArray -> {
                val list = ArrayList<Any>(o.size)
                for (c in o) {
                    list.add(c)
                }
                serializeCollection(e0, logger, list)
            }
            is IntArray -> {
                val list = ArrayList<Any>(o.size)
                for (i in o) {
                    list.add(i)
                }
                serializeCollection(e0, logger, list)
            }
            is LongArray -> {
                val list = ArrayList<Any>(o.size)
                for (l in o) {
                    list.add(l)
                }
                serializeCollection(e0, logger, list)
            }
            is FloatArray -> {
                val list = ArrayList<Any>(o.size)
                for (f in o) {
                    list.add(f)
                }
                serializeCollection(e0, logger, list)
            }
            is DoubleArray -> {
                val list = ArrayList<Any>(o.size)
                for (d in o) {
                    list.add(d)
                }
                serializeCollection(e0, logger, list)
            }
            is Array<*> -> {
                serializeCollection(e0, logger, Arrays.asList(*o))
            }
            is Map<*, *> -> {
                serializeMap(e0, logger, o)
            }
            is Locale -> {
                e0.value(o.toString())
            }
            is AtomicIntegerArray -> {
                serializeCollection(e0, logger, JsonSerializationUtils.atomicIntegerArrayToList(o))
            }
            is AtomicBoolean -> {
                e0.value(o.get())
            }
            is URI -> {
                e0.value(o.toString())
            }
            is InetAddress -> {
                e0.value(o.toString())
            }
            is UUID -> {
                e0.value(o.toString())
            }
            is Currency -> {
                e0.value(o.toString())
            }
            is Calendar -> {
                serializeMap(e0, logger, JsonSerializationUtils.calendarToMap(o))
            }
            else -> if (o.javaClass.isEnum) {
                // Enums write their toString; every other unmatched type goes on to the
                // reflection-based sanitizing below.
                e0.value(o.toString())
            } else {
                try {
                    // The helper is created once, with this object's size as its depth limit, and
                    // reused by later calls; its own payload then holds the visited set.
                    if (payload as VariantHolder? == null) {
                        payload = VariantHolder(size, 10)
                    }
                    // The sanitized result is built from lists, maps, strings and boxed values, so
                    // the recursive call writes it through the branches above.
                    serialize2(e0, logger, (payload as VariantHolder).sanitize(logger, o))
                } catch (e: Exception) {
                    logger.log(SentryLevel.ERROR, "Failed serializing unknown object.", e)
                    // An exception from sanitizing or from writing the result is logged and
                    // replaced by this placeholder string.
                    e0.value("[OBJECT]")
                }
            }
        }
    }

    /**
     * Writes each item through serialize2 between array brackets; an empty collection yields an
     * empty array.
     */
    @Throws(IOException::class)
    fun serializeCollection(e0: JsonWriter, logger: ILogger, collection: Collection<*>) {
        // Opens a JSON array directly on the underlying writer
        val writer = e0.writer as SentryJsonWriter
        writer.beginArray()
        for (item in collection) {
            serialize2(e0, logger, item)
        }
        writer.endArray()
    }

    /**
     * Writes only String keys, in the map's iteration order; entries with any other key type are
     * left out along with their values.
     */
    @Throws(IOException::class)
    fun serializeMap(e0: JsonWriter, logger: ILogger, map: Map<*, *>) {
        e0.beginObject()
        for (key in map.keys) {
            if (key is String) {
                e0.name(key)
                serialize2(e0, logger, map[key])
            }
        }
        e0.endObject()
    }

    /**
     * Turns an object into plain values, lists and maps for serialize2. Simple types come back as
     * themselves or as strings; other objects are walked recursively as arrays, collections, maps
     * or declared fields. payload holds the objects on the current path: each is added before
     * descending and removed in finally, so meeting one again means a cycle, and size caps how
     * many may be on the path at once. Any exception further down turns the whole object into
     * null.
     */
    fun sanitize(logger: ILogger, o: Any?): Any? {
        if (o == null) {
            return null
        }
        if (o is Char) {
            return o.toString()
        }
        if (o is Number) {
            return o
        }
        if (o is Boolean) {
            return o
        }
        if (o is String) {
            return o
        }
        if (o is Locale) {
            return o.toString()
        }
        if (o is AtomicIntegerArray) {
            return JsonSerializationUtils.atomicIntegerArrayToList(o)
        }
        if (o is AtomicBoolean) {
            return o.get()
        }
        if (o is URI) {
            return o.toString()
        }
        if (o is InetAddress) {
            return o.toString()
        }
        if (o is UUID) {
            return o.toString()
        }
        if (o is Currency) {
            return o.toString()
        }
        if (o is Calendar) {
            return JsonSerializationUtils.calendarToMap(o)
        }
        if (o.javaClass.isEnum) {
            return o.toString()
        }
        // The visited set is created on first use and kept for later calls. It is empty again
        // after each top-level call, because every add is matched by a remove.
        if (payload as HashSet<*>? == null) {
            payload = HashSet<Any?>()
        }

        @Suppress("UNCHECKED_CAST")
        val visited = payload as HashSet<Any?>
        if (visited.contains(o)) {
            logger.log(
                SentryLevel.INFO,
                "Cyclic reference detected. Calling toString() on object."
            )
            return o.toString()
        }
        visited.add(o)
        // Depth limit: with size 3, a fourth nested object on one path would bring the set to 4,
        // so that object is removed again and replaced by its toString.
        if (visited.size > size) {
            visited.remove(o)
            logger.log(
                SentryLevel.INFO,
                "Max depth exceeded. Calling toString() on object."
            )
            return o.toString()
        }
        val result: Any? = try {
            if (o.javaClass.isArray) {
                val list = ArrayList<Any?>()
                for (item in (o as Array<*>)) {
                    list.add(sanitize(logger, item))
                }
                list
            } else if (o is Collection<*>) {
                val list = ArrayList<Any?>()
                for (item in o) {
                    list.add(sanitize(logger, item))
                }
                list
            } else if (o is Map<*, *>) {
                sanitizeMap(logger, o)
            } else {
                // Objects with no readable instance fields fall back to toString.
                val fields = extractFields(logger, o)
                if (fields.isEmpty()) {
                    o.toString()
                } else {
                    fields
                }
            }
        } catch (e: Exception) {
            logger.log(
                SentryLevel.INFO,
                "Not serializing object due to throwing sub-path.",
                e
            )
            // The finally block still removes o from the visited set before this null is returned.
            return null
        } finally {
            visited.remove(o)
        }
        return result
    }

    /**
     * Turns keys into strings with toString and sanitizes the values; null values stay null. Keys
     * whose strings match, such as the integer 1 and the string "1", merge into one entry, and the
     * later one in iteration order wins. A null key makes !! throw, which sanitize catches,
     * turning the whole map into null.
     */
    fun sanitizeMap(logger: ILogger, `object`: Map<*, *>): HashMap<String, Any?> {
        val mappedObj = HashMap<String, Any?>()
        for (key in `object`.keys) {
            val value = `object`[key]
            if (value != null) {
                mappedObj[key!!.toString()] = sanitize(logger, value)
            } else {
                mappedObj[key!!.toString()] = null
            }
        }

        return mappedObj
    }

    fun extractFields(logger: ILogger, `object`: Any): HashMap<String, Any?> {
        // declaredFields lists only the runtime class's own fields, not inherited ones.
        val fields = `object`.javaClass.declaredFields
        val mappedObj = HashMap<String, Any?>()
        for (field in fields) {
            // Skip transient and static
            if (Modifier.isTransient(field.modifiers) ||
                Modifier.isStatic(field.modifiers)
            ) {
                continue
            }

            val name = field.name
            try {
                // Access is opened only to read the value, so private fields are included too.
                field.isAccessible = true
                mappedObj[name] = sanitize(logger, field[`object`])
                field.isAccessible = false
            } catch (e: Exception) {
                // A field that cannot be read is logged and left out of the map.
                logger.log(SentryLevel.INFO, "Cannot access field $name.")
            }
        }

        return mappedObj
    }

    /**
     * Kind 3 prints each brand as the four ASCII characters of its big-endian bytes; for example,
     * 0x41424344 gives ABCD. Every other kind uses the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            3 -> {
                val brands = payload as ImmutableIntArray
                val compatibleBrands = ArrayList<String>(brands.length())

                for (i in 0 until brands.length()) {
                    val brand = brands.get(i)
                    compatibleBrands.add(String(Ints.toByteArray(brand), StandardCharsets.US_ASCII))
                }

                val majorBrand = String(Ints.toByteArray(size), StandardCharsets.US_ASCII)
                return "UnsupportedBrands{major=$majorBrand, compatible=$compatibleBrands}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * payload is a map from a MIME type, or null, to insertion-ordered sets of MimeEntry, and size
     * is the device value recorded in each entry. For mimes [a] and audioMimes [x, y], key a gains
     * (a, x), (a, y), (a, null), and key null gains (null, x), (null, y). Existing sets are reused
     * and added to. With empty audioMimes, each mime gets only its (mime, null) entry, and the
     * null key still gets a set, which may be empty.
     */
    fun registerMimes(mimes: List<String>, audioMimes: List<String>) {
        @Suppress("UNCHECKED_CAST")
        val registry = payload as MutableMap<Any?, Any?>
        val device = size
        for (mime in mimes) {
            var entries = registry[mime]
            if (entries == null) {
                entries = LinkedHashSet<Any?>()
                registry[mime] = entries
            }
            @Suppress("UNCHECKED_CAST")
            val descriptors = entries as MutableSet<Any?>

            for (audioMime in audioMimes) {
                descriptors.add(MimeEntry(mime, device, audioMime))
            }

            descriptors.add(MimeEntry(mime, device, null))
        }

        // The null key collects the audio-only entries, which carry no MIME type.
        var audioEntries = registry[null]
        if (audioEntries == null) {
            audioEntries = LinkedHashSet<Any?>()
            registry[null] = audioEntries
        }
        @Suppress("UNCHECKED_CAST")
        val audioDescriptors = audioEntries as MutableSet<Any?>

        for (audioMime in audioMimes) {
            audioDescriptors.add(MimeEntry(null, device, audioMime))
        }
    }

    /**
     * Compresses the bitmap into a fresh byte buffer, using the format in payload at quality size;
     * for kind 7 that is JPEG at 100.
     */
    override fun transcode(resource: Resource, options: Options): Resource {
        val stream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(payload as Bitmap.CompressFormat, size, stream)
        // The source resource is recycled only after compress has finished reading its bitmap. The
        // bytes are then returned as a new resource.
        resource.recycle()
        return BytesResource(stream.toByteArray())
    }
}
