/*
 * Runs one of four deferred actions, chosen by kind, over four untyped captured values that each
 * branch casts to its own types. Kind 0 replaces a stored vault record only when its current
 * revision matches the expected one, then persists a bumped vault revision and returns a
 * JournalRecordResult. Kinds 1 and 2 assemble camera objects: kind 2 builds a CameraPipe, and kind
 * 1 builds an app component using the CameraPipe held by the adapter's Lazy. Every other kind
 * writes one string into named preferences and returns null.
 */
package allerix;

import androidx.camera.camera2.config.DaggerCameraAppComponent;
import androidx.camera.core.impl.utils.ContextUtil;
import app.tasks.CameraDeviceStateCallback;
import androidx.camera.camera2.adapter.CameraFactoryAdapter;
import androidx.camera.camera2.pipe.core.DurationNs;
import androidx.camera.core.impl.CameraThreadConfig;
import androidx.camera.core.CameraXConfig;
import io.sentry.android.core.E_2;
import kotlin.Lazy;
import camerax.media.MediaUtils;
import androidx.camera.camera2.config.CameraAppConfig;
import androidx.camera.camera2.pipe.CameraPipe;
import androidx.camera.camera2.pipe.CameraPipeKt;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.camera2.adapter.CameraFactoryProvider;
import app.notificationpreview.SecureStorage;
import kotlin.jvm.internal.Intrinsics;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * Deferred action over four captured values; {@code kind} selects which
 * action {@link #invoke()} runs.
 */
public final class SwitchCallable implements Function0 {

    /**
     * Any value other than 0, 1 or 2, including a negative one, falls through to the preferences
     * write in the default branch.
     */
    public final int kind;
    /**
     * The expected type of each slot depends on kind, and a value of the wrong type fails with
     * ClassCastException when invoke() casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SwitchCallable(final Object first, final Object second, final Object third, final Object fourth,
                          final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                final AlleRixVault vault = (AlleRixVault) first;
                final String publicId = (String) second;
                final byte[] expectedRevision = (byte[]) third;
                final byte[] payload = (byte[]) fourth;
                AlleRixVault.requireValidId(publicId);
                final byte[] requiredRevision = AlleRixVault.copyRevision(expectedRevision);
                // An empty payload or one longer than MAX_PAYLOAD is rejected as INVALID_ARGUMENT
                // before the snapshot is loaded. A payload of exactly MAX_PAYLOAD bytes passes.
                if (payload.length == 0 || payload.length > AlleRixVault.MAX_PAYLOAD) {
                    throw new VaultException(ErrorCode.INVALID_ARGUMENT);
                }
                // The stored record will hold this new array, so later changes to the caller's
                // payload array cannot alter the stored data.
                final byte[] copiedPayload = Arrays.copyOf(payload, payload.length);
                Intrinsics.checkNotNullExpressionValue(copiedPayload, "copyOf(...)");
                final VaultSnapshot snapshot = vault.loadOrInitialize();
                final TreeMap records = snapshot.records;
                final JournalRecord current = (JournalRecord) records.get(publicId);
                // A missing id is a CONFLICT, not a create: this branch only replaces existing
                // records.
                if (current == null) {
                    throw new VaultException(ErrorCode.CONFLICT);
                }
                final byte[] currentRevision = current.revision;
                // The payload check runs before the revision check. Resending the same payload
                // therefore returns "current" even with a stale expected revision, and nothing is
                // written or given a new revision.
                if (MessageDigest.isEqual(current.payload, copiedPayload)) {
                    return new JournalRecordResult("current", AlleRixVault.copyRecord(current));
                }
                // On a match, the record gets vault.newRevision of its old revision and the vault
                // revision is advanced as well. The map is updated first, so the snapshot already
                // holds the replacement when persistSnapshot runs.
                if (MessageDigest.isEqual(currentRevision, requiredRevision)) {
                    final byte[] revision = vault.newRevision(currentRevision);
                    final JournalRecord replacement = new JournalRecord(publicId, revision, copiedPayload);
                    records.put(publicId, replacement);
                    snapshot.vaultRevision = vault.newRevision(snapshot.vaultRevision);
                    vault.persistSnapshot(snapshot);
                    return new JournalRecordResult("replaced", AlleRixVault.copyRecord(replacement));
                }
                // A stored record whose revision differs from the expected one is left unchanged
                // and reported as CONFLICT.
                throw new VaultException(ErrorCode.CONFLICT);
            }
            // Builds the CameraFactoryAdapter's app component from its camera pipe, coordinator and
            // CameraX config.
            case 1: {
                final Context context = (Context) first;
                final CameraThreadConfig threadConfig = (CameraThreadConfig) second;
                final CameraFactoryAdapter adapter = (CameraFactoryAdapter) third;
                final E_2 interopCallbacks = (E_2) fourth;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                final long start = SystemClock.elapsedRealtimeNanos();
                // Reading the Lazy value creates the CameraPipe on first access and reuses it
                // afterwards, so this call may add the pipe's creation time to the timed span.
                final CameraPipe cameraPipe = (CameraPipe) ((Lazy) adapter.lazyCameraPipe).getValue();
                final CameraCoordinator cameraCoordinator = (CameraCoordinator) adapter.cameraCoordinator;
                final CameraXConfig cameraXConfig = (CameraXConfig) adapter.cameraXConfig;
                // These checks fail fast, each naming the missing argument, before any
                // CameraAppConfig is filled.
                Intrinsics.checkNotNullParameter(cameraPipe, "cameraPipe");
                Intrinsics.checkNotNullParameter(interopCallbacks, "camera2InteropCallbacks");
                Intrinsics.checkNotNullParameter(cameraCoordinator, "cameraCoordinator");
                final CameraAppConfig appConfig = new CameraAppConfig();
                appConfig.context = context;
                appConfig.cameraThreadConfig = threadConfig;
                appConfig.cameraPipe = cameraPipe;
                appConfig.camera2InteropCallbacks = interopCallbacks;
                appConfig.cameraCoordinator = cameraCoordinator;
                appConfig.cameraXConfig = cameraXConfig;
                final DaggerCameraAppComponent.CameraAppComponentImpl appComponent = new DaggerCameraAppComponent.CameraAppComponentImpl(appConfig);
                // The message is built only when isDebugLoggable is true for tag "CXCP". Elapsed
                // nanoseconds are divided by 1,000,000 and formatted to three decimals with no
                // locale, e.g. 2,345,678 ns prints "2.346 ms".
                if (MediaUtils.isDebugLoggable("CXCP")) {
                    final String message = "Created CameraFactoryAdapter in " + String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - start) / (double)1000000)}, 1));
                    Log.d("CXCP", message);
                }
                Trace.endSection();
                return appComponent;
            }
            // Builds the CameraPipe from the application context, the camera executor and the
            // provider's shared interop callbacks.
            case 2: {
                final CameraFactoryProvider provider = (CameraFactoryProvider) first;
                final Context context = (Context) second;
                final CameraThreadConfig threadConfig = (CameraThreadConfig) third;
                final DurationNs openRetryMaxTimeout = (DurationNs) fourth;
                CameraPipe result;
                try {
                    // The finally block closes this trace section even if building the pipe
                    // throws.
                    Trace.beginSection("Create CameraPipe");
                    final long start = SystemClock.elapsedRealtimeNanos();
                    final Context appContext = ContextUtil.getPersistentApplicationContext(context);
                    Intrinsics.checkNotNullExpressionValue(appContext, "getPersistentApplicationContext(...)");
                    final Executor executor = threadConfig.getCameraExecutor();
                    // Wrapping the camera executor in a sequential executor makes its tasks run
                    // one at a time in submission order, even if the underlying executor is a
                    // pool.
                    final Executor cameraExecutor = CameraXExecutors.newSequentialExecutor(executor);
                    // Only the camera executor slot is filled; the other six arguments are null.
                    final CameraPipe.ThreadConfig cameraThreadConfig = new CameraPipe.ThreadConfig(null, null, null, cameraExecutor, null, null, null);
                    final E_2 interopCallbacks = provider.sharedInteropCallbacks;
                    final CameraDeviceStateCallback deviceStateCallback = (CameraDeviceStateCallback) interopCallbacks.o;
                    final E_2 sessionStateCallback = (E_2) interopCallbacks.p;
                    // The two callbacks read from fields o and p of the provider's shared object,
                    // together with openRetryMaxTimeout, go into the interop config unchanged.
                    final CameraPipe.CameraInteropConfig cameraInteropConfig = new CameraPipe.CameraInteropConfig(deviceStateCallback, sessionStateCallback, openRetryMaxTimeout);
                    result = CameraPipeKt.CameraPipe(new CameraPipe.Config(appContext, cameraThreadConfig, cameraInteropConfig));
                    // Same timing log as kind 1, e.g. 1,500,000 ns prints "Created CameraPipe in
                    // 1.500 ms".
                    if (MediaUtils.isDebugLoggable("CXCP")) {
                        final String message = "Created CameraPipe in " + String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - start) / (double)1000000)}, 1));
                        Log.d("CXCP", message);
                    }
                } finally {
                    Trace.endSection();
                }
                return result;
            }
            default: {
                final SecureStorage secureStorage = (SecureStorage) first;
                final String preferencesName = (String) second;
                final String key = (String) third;
                final String value = (String) fourth;
                // commit() writes synchronously and reports a failed write by returning false,
                // which becomes IllegalStateException here. On success the action returns null.
                if (!secureStorage.preferencesFor(preferencesName).edit().putString(key, value).commit()) {
                    throw new IllegalStateException("Protected storage is unavailable");
                }
                return null;
            }
        }
    }
}
