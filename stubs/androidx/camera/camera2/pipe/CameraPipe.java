// Stand-in for androidx.camera.camera2.pipe.CameraPipe: made from its Config; the cameras are the device's. The nested
// Config, ThreadConfig, CameraInteropConfig and CameraBackendConfig hold the parts the tree sets and reads.
package androidx.camera.camera2.pipe;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;

public final class CameraPipe {
    /** CameraPipe.Config: the context, threads, metadata, backend and interop configs and the flags. */
    public static final class Config {
        public final Context appContext;
        public final ThreadConfig threadConfig;
        public final Object cameraMetadataConfig;
        public final CameraBackendConfig cameraBackendConfig;
        public final Object cameraInteropConfig;
        public final Object flags;

        /** As CameraX creates it: the other parts keep their defaults. */
        public Config(Context appContext, ThreadConfig threadConfig, CameraInteropConfig cameraInteropConfig) {
            this.appContext = appContext;
            this.threadConfig = threadConfig;
            this.cameraMetadataConfig = null;
            this.cameraBackendConfig = null;
            this.cameraInteropConfig = cameraInteropConfig;
            this.flags = null;
        }

        /** As CameraPipe's component reads it. */
        public Config(CameraBackendConfig cameraBackendConfig, Object cameraMetadataConfig, Object cameraInteropConfig,
                Object flags) {
            this.appContext = null;
            this.threadConfig = null;
            this.cameraMetadataConfig = cameraMetadataConfig;
            this.cameraBackendConfig = cameraBackendConfig;
            this.cameraInteropConfig = cameraInteropConfig;
            this.flags = flags;
        }
    }

    /** CameraPipe.ThreadConfig: the default executors and handler, and the test-only dispatcher and scope. */
    public static final class ThreadConfig {
        public final Executor defaultLightweightExecutor;
        public final Executor defaultBackgroundExecutor;
        public final Executor defaultBlockingExecutor;
        public final Executor defaultCameraExecutor;
        public final Object defaultCameraHandler;
        public final Object testOnlyDispatcher;
        public final Object testOnlyScope;

        public ThreadConfig(Executor defaultLightweightExecutor, Executor defaultBackgroundExecutor,
                Executor defaultBlockingExecutor, Executor defaultCameraExecutor, Object defaultCameraHandler,
                Object testOnlyDispatcher, Object testOnlyScope) {
            this.defaultLightweightExecutor = defaultLightweightExecutor;
            this.defaultBackgroundExecutor = defaultBackgroundExecutor;
            this.defaultBlockingExecutor = defaultBlockingExecutor;
            this.defaultCameraExecutor = defaultCameraExecutor;
            this.defaultCameraHandler = defaultCameraHandler;
            this.testOnlyDispatcher = testOnlyDispatcher;
            this.testOnlyScope = testOnlyScope;
        }
    }

    /** CameraPipe.CameraInteropConfig: the Camera2 interop callbacks and the camera open retry timeout. */
    public static final class CameraInteropConfig {
        public final Object cameraDeviceStateCallback;
        public final Object cameraSessionStateCallback;
        public final Object cameraOpenRetryMaxTimeoutNs;

        public CameraInteropConfig(Object cameraDeviceStateCallback, Object cameraSessionStateCallback,
                Object cameraOpenRetryMaxTimeoutNs) {
            this.cameraDeviceStateCallback = cameraDeviceStateCallback;
            this.cameraSessionStateCallback = cameraSessionStateCallback;
            this.cameraOpenRetryMaxTimeoutNs = cameraOpenRetryMaxTimeoutNs;
        }
    }

    /** CameraPipe.CameraBackendConfig; cameraBackends holds the caller's backends by id. */
    public static final class CameraBackendConfig {
        public final Map cameraBackends;

        public CameraBackendConfig(Map cameraBackends) {
            this.cameraBackends = cameraBackends;
        }
    }

    public final Config config;

    public CameraPipe(Config config) {
        this.config = config;
    }
}
