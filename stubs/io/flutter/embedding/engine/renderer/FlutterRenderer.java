// Stand-in for io.flutter.embedding.engine.renderer.FlutterRenderer as a TextureRegistry: each surface producer
// is a real android SurfaceTexture and Surface (nothing draws them on screen); ids count from 0.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

import java.util.concurrent.atomic.AtomicLong;

public final class FlutterRenderer implements TextureRegistry {
    private final AtomicLong nextTextureId = new AtomicLong();

    @Override
    public SurfaceProducer createSurfaceProducer() {
        return new Producer(nextTextureId.getAndIncrement());
    }

    private static final class Producer implements SurfaceProducer {
        private final long id;
        private SurfaceTexture texture;
        private Surface surface;
        private Callback callback;
        private int width = 1;
        private int height = 1;

        Producer(long id) {
            this.id = id;
        }

        @Override
        public long id() {
            return id;
        }

        @Override
        public synchronized void release() {
            releaseSurface();
            callback = null;
        }

        /**
         * The callback is only stored here and never invoked, whereas the engine calls
         * onSurfaceCleanup and onSurfaceAvailable as its surfaces are torn down and recreated.
         */
        @Override
        public synchronized void setCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public synchronized void setSize(int width, int height) {
            this.width = Math.max(1, width);
            this.height = Math.max(1, height);
            if (texture != null) {
                texture.setDefaultBufferSize(this.width, this.height);
            }
        }

        @Override
        public synchronized Surface getSurface() {
            if (surface == null) {
                texture = new SurfaceTexture(false);
                texture.setDefaultBufferSize(width, height);
                surface = new Surface(texture);
            }
            return surface;
        }

        @Override
        public synchronized Surface getForcedNewSurface() {
            releaseSurface();
            return getSurface();
        }

        private void releaseSurface() {
            if (surface != null) {
                surface.release();
                texture.release();
                surface = null;
                texture = null;
            }
        }
    }
}
