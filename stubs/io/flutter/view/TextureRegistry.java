// Stand-in for io.flutter.view.TextureRegistry: surface producers the video player renders into
// (io.flutter.embedding.engine.renderer.FlutterRenderer implements it).
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    SurfaceProducer createSurfaceProducer();

    interface SurfaceProducer {
        long id();

        void release();

        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        Surface getForcedNewSurface();

        interface Callback {
            default void onSurfaceAvailable() {
            }

            default void onSurfaceCleanup() {
            }
        }
    }
}
