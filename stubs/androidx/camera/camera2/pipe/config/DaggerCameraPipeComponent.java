// Stand-in for CameraPipe's Dagger component (androidx.camera.camera2.pipe.config.DaggerCameraPipeComponent): its
// CameraPipeComponentImpl holds the providers and modules by name, and gives the CameraPipe context.
package androidx.camera.camera2.pipe.config;

import android.content.Context;

public final class DaggerCameraPipeComponent {
    public static class CameraPipeComponentImpl {
        private final Context context;

        /**
         * Each provider and module field stays null here unless it is set from outside, whereas a
         * Dagger-generated component fills them in its constructor.
         */
        public Object provideCameraPipeJobProvider;
        public Object provideCameraBackendsProvider;
        public Object cameraPipeConfigModule;
        public Object camera2BackendProvider;
        public Object provideThreadsProvider;
        public Object cameraPipeLifetimeProvider;
        public Object camera2DeviceCacheProvider;
        public Object camera2MetadataCacheProvider;
        public Object pruningCamera2DeviceManagerProvider;
        public Object threadConfigModule;
        public Object provideCameraManagerProvider;
        public Object providePackageManagerProvider;
        public Object camera2ErrorProcessorProvider;
        public Object provideCameraDeviceSetupCompatFactoryProvider;
        public Object permissionsProvider;
        public Object systemTimeSourceProvider;
        public Object retryingCameraStateOpenerImplProvider;
        public Object camera2DeviceCloserImplProvider;
        public Object camera2QuirksProvider;
        public Object provideStrictModeProvider;
        public Object provideDevicePolicyManagerWrapperProvider;
        public Object audioRestrictionControllerImplProvider;

        public CameraPipeComponentImpl(Context context) {
            this.context = context;
        }

        public Context cameraPipeContextContext() {
            return context;
        }
    }
}
