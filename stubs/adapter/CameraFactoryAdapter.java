// Stand-in for CameraX camera-pipe integration's CameraFactoryAdapter (as adapter.CameraFactoryAdapter).
package adapter;

public final class CameraFactoryAdapter {
    public final params.CameraFactoryParams params;

    public CameraFactoryAdapter(params.CameraFactoryParams params) {
        this.params = params;
    }
}
