// Stand-in for the camera_android_camerax plugin's SurfaceProducer callback (as callbacks.ProducerCallback): when the
// producer's surface is cleaned up, the surface request is invalidated.
package callbacks;

public final class ProducerCallback implements io.flutter.view.TextureRegistry.SurfaceProducer.Callback {
    public final androidx.camera.core.SurfaceRequest request;
    public final int kind;

    public ProducerCallback(androidx.camera.core.SurfaceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onSurfaceCleanup() {
        request.invalidate();
    }
}
