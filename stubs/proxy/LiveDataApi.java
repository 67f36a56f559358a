// Stand-in for the camera_android_camerax plugin's PigeonApiLiveData (as proxy.LiveDataApi): the LiveData calls Dart makes.
// The camera's LiveData objects are the host's; an implementation answers for them.
package proxy;

public abstract class LiveDataApi {
    public final ProxyApiRegistrar registrar;

    protected LiveDataApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public abstract void observe(Object liveData, Object observer);

    public abstract void removeObservers(Object liveData);

    public abstract Object getValue(Object liveData);
}
