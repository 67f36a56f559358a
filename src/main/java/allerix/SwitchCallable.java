package allerix;

import adapter.CameraFactoryAdapter;
import appcontext.AppContextHelper;
import app.tasks2.CameraBackend;
import component.CameraComponent;
import app.runtime.Camera2Config;
import executor.ExecutorConfig;
import app.core2.CameraFlowSource;
import io.sentry.android.core.E_2;
import kotlin.Lazy;
import camerax.media.MediaUtils;
import params.CameraFactoryParams;
import pipe.CameraConfig;
import pipe.CameraDeviceFactory;
import pipe.CameraExecutorWrapper;
import pipe.CameraPipe;
import pipe.CameraPipeFactory;
import app.session.CameraCoordinator;
import app.session.CameraPipeModule;
import app.notificationpreview.SecureStorage;
import kotlin.jvm.internal.Intrinsics;
import P.ExecutorWrapper;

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
     * Selects the branch of invoke(); 0, 1 and 2 have their own branches, and every other value
     * runs the storage write.
     */
    public final int kind;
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

    /**
     * Each branch casts the four captured values to the types it expects, so the constructor
     * arguments must match the kind.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            // Replaces a record's payload only if the caller's expected revision matches the
            // stored one.
            case 0: {
                final AlleRixVault vault = (AlleRixVault) first;
                final String publicId = (String) second;
                final byte[] expectedRevision = (byte[]) third;
                final byte[] payload = (byte[]) fourth;
                // Checks the id and the revision argument before the payload, so those errors are
                // reported first.
                AlleRixVault.requireValidId(publicId);
                final byte[] state = AlleRixVault.copyKey32(expectedRevision);
                // Payloads must be 1 to 16384 bytes. This is checked before the vault is loaded,
                // so bad input never touches storage.
                if (payload.length == 0 || payload.length > 16384) {
                    throw new VaultException(ErrorCode.INVALID_ARGUMENT);
                }
                // The stored record keeps this copy, so later changes to the caller's array do not
                // reach the vault.
                final byte[] copiedPayload = Arrays.copyOf(payload, payload.length);
                Intrinsics.checkNotNullExpressionValue(copiedPayload, "copyOf(...)");
                final VaultSnapshot snapshot = vault.loadOrInitialize();
                final TreeMap records = snapshot.records;
                final JournalRecord current = (JournalRecord) records.get(publicId);
                // A missing record is a conflict rather than an implicit create.
                if (current == null) {
                    throw new VaultException(ErrorCode.CONFLICT);
                }
                final byte[] currentRevision = current.revision;
                // This is checked before the revision. Resending an identical payload returns
                // "current" even with a stale revision, and persists nothing.
                if (MessageDigest.isEqual(current.payload, copiedPayload)) {
                    return new JournalRecordResult("current", AlleRixVault.copyRecord(current));
                }
                // MessageDigest.isEqual compares arrays by content in time that does not depend on
                // where they differ.
                if (MessageDigest.isEqual(currentRevision, state)) {
                    final byte[] revision = vault.newRandomBytes(currentRevision);
                    final JournalRecord replacement = new JournalRecord(publicId, revision, copiedPayload);
                    records.put(publicId, replacement);
                    // Every successful write also gives the whole vault a new revision, so holders
                    // of the old vault revision see a change.
                    snapshot.vaultRevision = vault.newRandomBytes(snapshot.vaultRevision);
                    vault.persistSnapshot(snapshot);
                    return new JournalRecordResult("replaced", AlleRixVault.copyRecord(replacement));
                }
                throw new VaultException(ErrorCode.CONFLICT);
            }
            // Builds the CameraFactoryAdapter from the component's camera pipe, coordinator and
            // flow source.
            case 1: {
                final Context context = (Context) first;
                final ExecutorConfig executors = (ExecutorConfig) second;
                final CameraComponent component = (CameraComponent) third;
                final E_2 interopCallbacks = (E_2) fourth;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                final long start = SystemClock.elapsedRealtimeNanos();
                // Reading the lazy value here obtains the camera pipe during adapter creation.
                final CameraPipe cameraPipe = (CameraPipe) ((Lazy) component.cameraPipeLazy).getValue();
                final CameraCoordinator cameraCoordinator = (CameraCoordinator) component.cameraCoordinator;
                final CameraFlowSource cameraFlowSource = (CameraFlowSource) component.cameraFlowSource;
                Intrinsics.checkNotNullParameter(cameraPipe, "cameraPipe");
                Intrinsics.checkNotNullParameter(interopCallbacks, "camera2InteropCallbacks");
                Intrinsics.checkNotNullParameter(cameraCoordinator, "cameraCoordinator");
                final CameraFactoryParams params = new CameraFactoryParams();
                params.context = context;
                params.executorConfig = executors;
                params.cameraPipe = cameraPipe;
                params.camera2InteropCallbacks = interopCallbacks;
                params.cameraCoordinator = cameraCoordinator;
                params.cameraFlowSource = cameraFlowSource;
                final CameraFactoryAdapter cameraFactoryAdapter = new CameraFactoryAdapter(params);
                if (MediaUtils.isDebugLoggable("CXCP")) {
                    // Nanoseconds are divided by 1,000,000 for milliseconds, so 2,500,000 ns
                    // prints "2.500 ms". A null locale formats without localisation.
                    final String message = "Created CameraFactoryAdapter in " + String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - start) / (double)1000000)}, 1));
                    Log.d("CXCP", message);
                }
                Trace.endSection();
                return cameraFactoryAdapter;
            }
            // Builds the CameraPipe from the application context, the interop executor and the
            // module's interop config.
            case 2: {
                final CameraPipeModule module = (CameraPipeModule) first;
                final Context context = (Context) second;
                final ExecutorConfig interopExecutors = (ExecutorConfig) third;
                final Camera2Config callbackExecutors = (Camera2Config) fourth;
                CameraPipe result;
                // The finally block ends the trace section even when creation throws.
                try {
                    Trace.beginSection("Create CameraPipe");
                    final long start = SystemClock.elapsedRealtimeNanos();
                    final Context appContext = AppContextHelper.getPersistentApplicationContext(context);
                    Intrinsics.checkNotNullExpressionValue(appContext, "getPersistentApplicationContext(...)");
                    final Executor executor = interopExecutors.executor;
                    final ExecutorWrapper executorWrapper = new ExecutorWrapper(executor);
                    final CameraExecutorWrapper executors = new CameraExecutorWrapper(executorWrapper, 119);
                    final E_2 interopConfig = module.interopConfig;
                    final CameraBackend backend = (CameraBackend) interopConfig.o;
                    final E_2 callbacks = (E_2) interopConfig.p;
                    final CameraDeviceFactory cameraDeviceFactory = new CameraDeviceFactory(backend, callbacks, callbackExecutors);
                    result = CameraPipeFactory.create(new CameraConfig(appContext, executors, cameraDeviceFactory));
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
                // commit() writes synchronously and returns false on failure, which is turned into
                // an exception instead of being lost.
                if (!secureStorage.preferencesFor(preferencesName).edit().putString(key, value).commit()) {
                    throw new IllegalStateException("Protected storage is unavailable");
                }
                // This branch has no result.
                return null;
            }
        }
    }
}
