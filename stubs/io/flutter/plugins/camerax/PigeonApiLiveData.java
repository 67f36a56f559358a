// Stand-in for the camera_android_camerax plugin's PigeonApiLiveData (io.flutter.plugins.camerax.PigeonApiLiveData):
// the LiveData calls Dart makes. The camera's LiveData objects are the host's; an implementation answers for them.
package io.flutter.plugins.camerax;

public abstract class PigeonApiLiveData {
    public final CameraXLibraryPigeonProxyApiRegistrar pigeonRegistrar;

    protected PigeonApiLiveData(CameraXLibraryPigeonProxyApiRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    public abstract void observe(Object liveData, Object observer);

    public abstract void removeObservers(Object liveData);

    public abstract Object getValue(Object liveData);
}
