// Stand-in for the camera_android_camerax plugin's PigeonApiFallbackStrategy (renamed K6.FallbackStrategyApi): builds
// a fallback strategy for a quality; an implementation answers with the host's CameraX object.
package K6;

public abstract class FallbackStrategyApi {
    public final proxy.ProxyApiRegistrar registrar;

    protected FallbackStrategyApi(proxy.ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public abstract Object higherQualityOrLowerThan(Object quality);

    public abstract Object higherQualityThan(Object quality);

    public abstract Object lowerQualityOrHigherThan(Object quality);

    public abstract Object lowerQualityThan(Object quality);
}
